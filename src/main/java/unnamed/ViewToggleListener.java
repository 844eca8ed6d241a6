package unnamed;

import android.text.InputType;
import android.widget.EditText;

public final class ViewToggleListener implements Runnable {
    public final EditText keyInput;
    public final int mode;

    public ViewToggleListener(EditText keyInput, int mode) {
        this.keyInput = keyInput;
        this.mode = mode;
    }

    @Override public final void run() {
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        keyInput.setInputType(keyInput.getInputType() == hidden
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : hidden);
        // Changing the input type moves the cursor to the start; the user goes on typing at the end.
        keyInput.setSelection(keyInput.getText().length());
    }
}
