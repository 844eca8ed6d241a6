/*
 * Builder wrapper over the ProtoBuilder held in zza. Each setter calls zzy first and then forwards
 * one value to the matching static ProtoBuilder method. Arguments of the request and zziv kinds
 * are first converted through their zzv call. clearOptions goes through ProtoBuilder.clearOptions
 * after the same zzy call.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeg;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbeh;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbhx;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziv;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziy;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzjy;

public final class ProtoBuilderHolder extends zzbeg {
   public final void setFirstOption(zziv option) {
      this.zzy();
      // What is stored is the result of the option's zzv call, cast to zziy, not the zziv object
      // itself.
      ProtoBuilder.setFirstOption((ProtoBuilder)this.zza, (zziy)option.zzv());
   }

   public final void setSecondOption(ProtoRequest request) {
      this.zzy();
      ProtoBuilder.setSecondOption((ProtoBuilder)this.zza, (ProtoValue)request.zzv());
   }

   public final void setThirdOption(zzbhx option) {
      this.zzy();
      // The zzbhx, String, OptionSetting, zzjy and int setters pass their argument through
      // unchanged, without any zzv conversion.
      ProtoBuilder.setThirdOption((ProtoBuilder)this.zza, option);
   }

   public final void setFourthOption(String value) {
      this.zzy();
      ProtoBuilder.setFourthOption((ProtoBuilder)this.zza, value);
   }

   public final void setFifthOption(String value) {
      this.zzy();
      ProtoBuilder.setFifthOption((ProtoBuilder)this.zza, value);
   }

   public final void clearOptions() {
      this.zzy();
      ProtoBuilder.clearOptions((ProtoBuilder)this.zza);
   }

   public final void setSixthOption(OptionRequest request) {
      this.zzy();
      ProtoBuilder.setSixthOption((ProtoBuilder)this.zza, (OptionValue)request.zzv());
   }

   public final void setSeventhOption(OptionSetting setting) {
      this.zzy();
      ProtoBuilder.setSeventhOption((ProtoBuilder)this.zza, setting);
   }

   public final void setEighthOption(zzjy option) {
      this.zzy();
      ProtoBuilder.setEighthOption((ProtoBuilder)this.zza, option);
   }

   public final void setModeValue(int mode) {
      this.zzy();
      // The mode is forwarded with no check here, so any range rule is left to
      // ProtoBuilder.setModeValue.
      ProtoBuilder.setModeValue((ProtoBuilder)this.zza, mode);
   }

   public ProtoBuilderHolder(zzbeh defaultInstance) {
      super(defaultInstance);
   }
}
