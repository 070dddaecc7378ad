package com.raldetix.dayingjia.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks a form before it is sent: each registered field must not be empty, and a field
 * registered as a phone must hold a mobile number. matchs toasts the first failure.
 */
public class SimVation {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private Context context;
    private List<Field> fields = new ArrayList<>();

    public SimVation(Context context) {
        this.context = context;
    }

    /**
     * Registers a field that must not be empty; message is toasted when it is.
     */
    public void addEdit(TextView view, String message) {
        fields.add(new Field(view, message, false));
    }

    /**
     * Registers a field that must not be empty and, if isPhone, must hold a mobile number.
     */
    public void addEdit(EditText view, String message, boolean isPhone) {
        fields.add(new Field(view, message, isPhone));
    }

    /**
     * True when every registered field passes, in the order they were added; otherwise toasts the
     * first failure and answers false.
     */
    public boolean matchs() {
        for (Field field : fields) {
            String text = field.view.getText().toString().trim();
            if (text.length() == 0) {
                Toast.makeText(context, field.message, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (field.isPhone && !isMobileNO(text)) {
                Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * A Chinese mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    private static class Field {
        TextView view;
        String message;
        boolean isPhone;

        Field(TextView view, String message, boolean isPhone) {
            this.view = view;
            this.message = message;
            this.isPhone = isPhone;
        }
    }
}
