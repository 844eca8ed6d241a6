/*
 * Named hash-algorithm values whose text form is just the name; five shared instances are
 * predefined.
 */
package unnamed;

public final class HashAlgorithm {
    public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
    public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");
    public final String name;

    public HashAlgorithm(String name) {
        this.name = name;
    }

    /**
     * There is no equals override, so two instances with the same name are still different values
     * and compare only by identity.
     */
    @Override
    public String toString() {
        return name;
    }
}
