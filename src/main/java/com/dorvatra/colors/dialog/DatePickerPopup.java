/*
 * Bottom popup holding a cyclic wheel date picker with cancel and OK buttons. BasePopup calls
 * initAttributes to set the layout, size and animation, and calls initViews to bind the controls.
 * On OK, the selected date is reported to a DateSelectListener as a hyphen-joined string. The
 * picker starts at the year 2000.
 */
package com.dorvatra.colors.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.popup.BasePopup;
import com.dorvatra.colors.view.wheelpicker.widget.WheelDatePicker;

public class DatePickerPopup extends BasePopup<DatePickerPopup> {
    WheelDatePicker datePicker;
    TextView cancelView, okView;

    protected DatePickerPopup(Context context) {
        setContext(context);
    }

    public static DatePickerPopup create(Context context) {
        return new DatePickerPopup(context);
    }

    @Override
    protected void initViews(View view, DatePickerPopup popup) {
        cancelView = view.findViewById(R.id.tv_cancel);
        okView = view.findViewById(R.id.tv_ok);
        datePicker = view.findViewById(R.id.wheel_date);
        datePicker.setCyclic(true);
        datePicker.setSelectedYear(2000);

        cancelView.setOnClickListener(view1 -> dismiss());

        // With no listener set, OK does nothing and the popup stays open. Only cancel or an
        // outside tap closes it.
        okView.setOnClickListener(view1 -> {
            if (listener != null) {
                dismiss();
                // The parts are joined without padding. If the picker returns 2000, 3 and 7, the
                // string is "2000-3-7".
                listener.onDateSelect(datePicker.getCurrentYear() + "-"
                        + datePicker.getCurrentMonth() + "-" + datePicker.getCurrentDay());
            }
        });


    }

    @Override
    protected void initAttributes() {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the popup is full width and
        // as tall as its content.
        setContentView(R.layout.popup_date, -1, -2);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    DateSelectListener listener;

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        void onDateSelect(String date);
    }
}
