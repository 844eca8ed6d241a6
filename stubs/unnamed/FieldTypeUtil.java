// Stand-in for ProtoOps under the name some generated messages use.
package unnamed;

public abstract class FieldTypeUtil extends ProtoOps {
}
