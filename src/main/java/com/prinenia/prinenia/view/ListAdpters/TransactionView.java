/*
 * Shows a list of passbook transactions in a RecyclerView, one transation_item row per entry.
 * onCreateViewHolder inflates a row and wraps it in a TransationItem, which looks up the four row
 * views once. onBindViewHolder then fills those views from the entry at that position, choosing
 * the icon and message by payment status. The adapter keeps the list it was given rather than a
 * copy, so getItemCount and binding both read that same list.
 */
package com.prinenia.prinenia.view.ListAdpters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenia.prinenia.R;
import com.prinenia.prinenia.model.PassbookTransactions;

import java.util.List;

public class TransactionView extends RecyclerView.Adapter<TransactionView.TransationItem> {

    /**
     * Read by position when binding and by size in getItemCount, so it must be non-null from
     * construction on.
     */
    List<PassbookTransactions>passbookTransactions;

    public TransactionView(List<PassbookTransactions> passbookTransactions) {
        this.passbookTransactions = passbookTransactions;
    }

    @NonNull
    @Override
    public TransationItem onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transation_item, viewGroup, false);
        return new TransationItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransationItem holder, int position) {
        // equals is called on the literal, so a null status does not throw; it matches neither
        // branch and the holder's views are left as they were.
        PassbookTransactions passbookTransaction=passbookTransactions.get(position);
        String status=passbookTransaction.getPaymentStatus();
        if ("pending".equals(status)){
            holder.TransationSign.setImageResource(R.drawable.waiting);
            holder.TransationMessage.setText("Payment request is pending...");
            holder.TransationDateTime.setText(passbookTransaction.getDate());
            // The amount is prefixed with a rupee sign and a space, so an amount of 250 shows as
            // "₹ 250".
            holder.TransationAmount.setText("₹ "+passbookTransaction.getPaymentAmt());
        }else if ("confirm".equals(status)){
            holder.TransationSign.setImageResource(R.drawable.completed);
            holder.TransationMessage.setText("Payment request has processed successfully");
            holder.TransationDateTime.setText(passbookTransaction.getDate());
            holder.TransationAmount.setText("₹ "+passbookTransaction.getPaymentAmt());

        }

    }

    @Override
    public int getItemCount() {
        return passbookTransactions.size();
    }

    /**
     * Caches the four row views so that binding does not call findViewById again each time a row
     * is reused.
     */
    class TransationItem extends RecyclerView.ViewHolder {

        ImageView TransationSign;
        TextView TransationMessage;
        TextView TransationDateTime;
        TextView TransationAmount;

        public TransationItem(@NonNull View itemView) {
            super(itemView);

            TransationSign=itemView.findViewById(R.id.transation_sign);
            TransationMessage=itemView.findViewById(R.id.trasaction_message);
            TransationDateTime=itemView.findViewById(R.id.transation_date_time);
            TransationAmount=itemView.findViewById(R.id.trasation_amt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
