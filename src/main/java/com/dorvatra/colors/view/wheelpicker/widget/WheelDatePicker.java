/*
 * A horizontal row of three NumberPickers for year, month and day, each with an equal share of the
 * width. When the user turns the year or month wheel, the day wheel's maximum is worked out again
 * from a Calendar, so February and leap years get the right number of days. The chosen date is
 * read back as three integers, with the month counted from 1.
 */
package com.dorvatra.colors.view.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年、月、日三个滚轮组成的日期选择器；日的范围随年月变化
 */
public class WheelDatePicker extends LinearLayout {

    private static final int START_YEAR = 1900;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        // Years run from 1900 to the current year and start at the current year, so a future year
        // cannot be chosen.
        yearPicker = addPicker(START_YEAR, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to fit the 1–12 wheel.
        monthPicker = addPicker(1, 12, today.get(Calendar.MONTH) + 1);
        dayPicker = addPicker(1, 31, today.get(Calendar.DAY_OF_MONTH));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Keeps focus off the picker's inner text field.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row into three equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's time and day, and the day is then set to 1, so setting the month
        // cannot roll over into the next one. For example, 2024/2 gives 29 and 2023/2 gives 28.
        // NumberPicker lowers a selected day above the new maximum to that maximum.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 滚到两端后是否循环
     */
    public void setCyclic(boolean cyclic) {
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * NumberPicker.setValue does not call the change listener, so the day range is recomputed here
     * by hand.
     */
    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
        updateDays();
    }

    public int getCurrentYear() {
        return yearPicker.getValue();
    }

    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    public int getCurrentDay() {
        return dayPicker.getValue();
    }
}
