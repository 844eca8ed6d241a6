// Stand-in for an ads SDK event listener (event and ready callbacks).
package unnamed;

public interface AdEventListener {
    void onEvent(EventDetails details);

    void onReady();
}
