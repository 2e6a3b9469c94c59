/*
 * Binds rows of a DailyReports cursor to list items in a RecyclerView. The adapter owns its
 * cursor. getItemCount reports the cursor's row count, and onBindViewHolder moves the cursor to
 * the requested position and copies four columns into the item's text views. SwapCursor closes the
 * old cursor before taking a new one.
 */
package com.selroria.stopbet;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomeAdapter extends RecyclerView.Adapter<CustomeAdapter.Holder> {


    private static final String TAG = "CustomeAdapter";
    Context context;
    Cursor mCursor;
    /**
     * Overwritten on every bind, so they hold only the most recently bound row.
     */
    String reason,amount,date,status;

    public CustomeAdapter(Context context, Cursor mCursor) {
        this.context = context;
        this.mCursor=mCursor;
    }


    // We need to create this ViewHolder class in order to store our item ViewObjects in RecyclerView
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Looked up once per inflated item view and reused each time RecyclerView recycles the
         * holder.
         */
        TextView dateTxt,reasonTxt,amountTxt,statusTxt ;

        public Holder(@NonNull View itemView) {
            super(itemView);


            dateTxt=itemView.findViewById(R.id.dateTextview);
            reasonTxt=itemView.findViewById(R.id.reasonTextview);
            amountTxt=itemView.findViewById(R.id.amountSpentTextview);
            statusTxt=itemView.findViewById(R.id.statusTextview);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create view by inflating layout file
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportlist, null);

        // Pass view object to view holder
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {


        // moveToPosition returns false for a position outside 0 to count-1. The holder then keeps
        // whatever text it showed before.
        if (!mCursor.moveToPosition(position)) {
            return;
        }


        reason=mCursor.getString(mCursor.getColumnIndex("Reason"));
        amount=mCursor.getString(mCursor.getColumnIndex("Amount"));
        date=mCursor.getString(mCursor.getColumnIndex("date"));
        status=mCursor.getString(mCursor.getColumnIndex("status"));

        holder.amountTxt.setText(amount);
        holder.reasonTxt.setText(reason);
        // The "date" column holds the Yes/No answer written by Challenge, so this label reads, for
        // example, "Did you bet?: Yes". statusTxt gets the timestamp.
        holder.dateTxt.setText("Did you bet?: "+date);
        holder.statusTxt.setText(status);

        Log.i(TAG, "date: "+date);
        Log.i(TAG, "status: "+status);

    }


    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }


    /**
     * Closes the current cursor before replacing it, so callers must not use the old cursor
     * afterwards. A null argument clears the cursor without notifying the list.
     */
    public void SwapCursor(Cursor newCursor){

        if (mCursor !=null){

            mCursor.close();
        }

        mCursor=newCursor;
        if (newCursor!=null){

            notifyDataSetChanged();
        }

    }
}
