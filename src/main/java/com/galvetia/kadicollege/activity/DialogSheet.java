/*
 * A bottom-sheet dialog built from code rather than a layout file. The constructor lays out the
 * title, the message and a row of two buttons. The setters return this so calls can be chained
 * before show(). Each button closes the sheet before running any listener it was given.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet with a title, a message and OK / Cancel buttons; either button closes it.
 */
public class DialogSheet {

    public interface OnPositiveClickListener {
        void onClick(View v);
    }

    public interface OnNegativeClickListener {
        void onClick(View v);
    }

    private final BottomSheetDialog dialog;
    private final TextView title, message;
    private final Button positive, negative;

    public DialogSheet(Context context) {
        dialog = new BottomSheetDialog(context);
        title = new TextView(context);
        // No unit is given, so the size is in scaled pixels; the sheet padding below is in raw
        // pixels.
        title.setTextSize(20);
        message = new TextView(context);
        positive = new Button(context);
        // The platform's standard ids for the positive and negative dialog buttons.
        positive.setId(android.R.id.button1);
        negative = new Button(context);
        negative.setId(android.R.id.button2);
        LinearLayout buttons = new LinearLayout(context);
        // Negative is added first, so Cancel sits left of OK.
        buttons.addView(negative);
        buttons.addView(positive);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(48, 48, 48, 48);
        sheet.addView(title);
        sheet.addView(message);
        sheet.addView(buttons);
        dialog.setContentView(sheet);
    }

    public DialogSheet setTitle(int titleRes) {
        title.setText(titleRes);
        return this;
    }

    public DialogSheet setMessage(String text) {
        message.setText(text);
        return this;
    }

    public DialogSheet setPositiveButton(int textRes, final OnPositiveClickListener listener) {
        // The method reference adapts either listener interface to View.OnClickListener; a null
        // listener stays null, so the button then only dismisses.
        return setButton(positive, textRes, listener == null ? null : listener::onClick);
    }

    public DialogSheet setNegativeButton(int textRes, final OnNegativeClickListener listener) {
        return setButton(negative, textRes, listener == null ? null : listener::onClick);
    }

    private DialogSheet setButton(Button button, int textRes, final View.OnClickListener listener) {
        button.setText(textRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is already closing when the listener runs, e.g.
                // when it starts another activity.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
