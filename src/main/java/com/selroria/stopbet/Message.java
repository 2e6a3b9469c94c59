/*
 * Shows a message string as a long toast in the given context.
 */
package com.selroria.stopbet;

import android.content.Context;
import android.widget.Toast;

public class Message {

    public static void message(Context context,String message){

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
