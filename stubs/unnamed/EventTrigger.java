// Stand-in for an ads SDK trigger.
package unnamed;

public interface EventTrigger {
    void trigger();
}
