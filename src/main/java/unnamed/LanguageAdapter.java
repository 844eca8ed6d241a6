package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dorbevan.MainActivity;

// Shows the language names in the app's language and theme colours, so the list stays readable
// on the dark card the spinner sits on.
public final class LanguageAdapter extends ArrayAdapter<String> {
    public final MainActivity activity;
    public final int index;

    public LanguageAdapter(Context context, MainActivity activity, String[] items, int index) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return style((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = style((TextView) super.getDropDownView(position, convertView, parent), position);
        view.setBackgroundColor(Assertions.getCardColor(activity));
        return view;
    }

    private TextView style(TextView view, int position) {
        view.setText(LocaleStrings.translate(activity, getItem(position)));
        view.setTextColor(Assertions.getTextColor(activity));
        return view;
    }
}
