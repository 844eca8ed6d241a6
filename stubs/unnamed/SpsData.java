// Stand-in for Media3's H265ProfileTierLevel: the general profile, tier and level of an SPS.
package unnamed;

public final class SpsData {
    public int generalProfileSpace;
    public boolean generalTierFlag;
    public int generalProfileIdc;
    public int generalProfileCompatibilityFlags;
    public int[] constraintBytes = new int[6];
    public int generalLevelIdc;
}
