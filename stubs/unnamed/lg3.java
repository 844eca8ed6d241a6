// Stand-in for an ads-internal provider (zzb = get).
package unnamed;

public interface lg3 {
    Object zzb();
}
