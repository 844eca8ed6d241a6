// Stand-in for Play services Tasks' OnSuccessListener under its obfuscated name (f = onSuccess);
// the success-listener type every task takes.
package unnamed;

public interface vr {
    void f(Object result);
}
