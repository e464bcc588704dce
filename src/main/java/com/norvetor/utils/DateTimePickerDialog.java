/*
 * A dialog with two number pickers for a year and a month. The year runs from ten years back to
 * the current year. Both pickers start on the current year and month. The ok and cancel buttons
 * pass the dialog to a listener, and the dialog does not dismiss itself, so the listener has to.
 */
package com.norvetor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.norvetor.app.R;

import java.util.Calendar;

/**
 * Picks a year and a month, at first the current ones; ok hands them on as "2026" and "03".
 */
public class DateTimePickerDialog extends Dialog {

    public interface OnSelectedListener {
        void ok(DateTimePickerDialog dialog, String year, String month);

        void cancel(DateTimePickerDialog dialog);
    }

    /**
     * Must be set before either button is pressed, since both click handlers call it directly.
     */
    private OnSelectedListener listener;

    public DateTimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_date_picker);
        final NumberPicker year = (NumberPicker) findViewById(R.id.year_picker);
        final NumberPicker month = (NumberPicker) findViewById(R.id.month_picker);
        Calendar now = Calendar.getInstance();
        // For a current year of 2026, the choices run from 2016 to 2026, so future years cannot be
        // picked.
        year.setMinValue(now.get(Calendar.YEAR) - 10);
        year.setMaxValue(now.get(Calendar.YEAR));
        year.setValue(now.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar months count from 0, so 1 is added to match the picker's range of 1 to 12.
        month.setValue(now.get(Calendar.MONTH) + 1);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Padding to two digits turns month 3 into "03"; the year is passed without
                // padding.
                listener.ok(DateTimePickerDialog.this, String.valueOf(year.getValue()), String.format("%02d", month.getValue()));
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(DateTimePickerDialog.this);
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }
}
