/*
 * Generated message type with presence bits, an optional SubMessage and a set of unknown fields.
 * One default instance is built and registered when the class loads. newMessage returns raw info,
 * a fresh instance or the default instance, depending on the operation.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessage {
   private static final ProtoConfig DEFAULT_INSTANCE;
   private int bitField;
   private SubMessage primaryValue;
   private UnknownFieldSet extraFields = UnknownFieldSet.EMPTY;

   static {
      ProtoConfig instance = new ProtoConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ProtoConfig.class, instance);
   }

   public static ProtoConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final boolean hasSecondFlag() {
      // Mask 2 of bitField records the second flag; mask 1, tested in hasFirstFlag, records the
      // first.
      return (this.bitField & 2) != 0;
   }

   public final UnknownFieldSet getExtraFields() {
      return this.extraFields;
   }

   @Override
   public final Object newMessage(int method, GeneratedMessage message) {
      // Any operation ordinal other than 2, 3 or 4 yields null.
      switch(ProtoOps.ordinal(method)) {
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         message = DEFAULT_INSTANCE;
         return new ProtoRawInfo(message, "", objects);
      case 3:
         return new ProtoConfig();
      case 4:
         return new ProtoDefaultInstance(DEFAULT_INSTANCE);
      default:
         return null;
      }
   }

   public final boolean hasFirstFlag() {
      return (this.bitField & 1) != 0;
   }

   public final SubMessage getPrimaryValue() {
      SubMessage value = this.primaryValue;
      // An unset value reads as SubMessage's default instance, never as null.
      return value == null ? SubMessage.getDefaultInstance() : value;
   }
}
