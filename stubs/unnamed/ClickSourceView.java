// Stand-in for the view a click GMSG comes from, with its click info.
package unnamed;

public final class ClickSourceView {
    public Object clickInfo;
}
