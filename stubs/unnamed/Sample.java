// Stand-in for a response sample whose body carries its details (e.g. a SizeInfo).
package unnamed;

public final class Sample {
    public static final class Body {
        public Object details;
    }

    public Body body;
}
