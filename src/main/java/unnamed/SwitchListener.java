/*
 * Passes each checked-state change of a compound button to the held consumer as a boxed Boolean;
 * which button changed is not passed on.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.function.Consumer;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Consumer consumer;

    public SwitchListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.consumer.accept(Boolean.valueOf(isChecked));
    }
}
