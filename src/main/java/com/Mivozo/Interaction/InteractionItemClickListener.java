/*
 * Opens InteractionDetailActivity for a tapped row and passes that row's model in the intent's
 * extras.
 */
package com.Mivozo.Interaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.Utils.AppLog;

class InteractionItemClickListener implements AdapterView.OnItemClickListener {

    final InteractionActivity activity;

    InteractionItemClickListener(InteractionActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Subtracts one from the list position, so position 1 maps to allItems index 0, the first
        // item fetched.
        InteractionModel model = activity.allItems.get(position - 1);
        AppLog.e("Interaction",model.getUrl());
        Intent intent = new Intent(activity, InteractionDetailActivity.class);
        Bundle bundle = new Bundle();
        // The model goes in as a Serializable under the key that the model class defines.
        bundle.putSerializable(InteractionModel.MicroInterationModelName, model);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
