package com.pellemex.zuzuapp.main.publish;

import com.pellemex.zuzuapp.common.utils.ResultListener;

class RefreshCallback implements ResultListener {

    final ConversationListFragment owner;

    RefreshCallback(ConversationListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Object result) {

    }

    @Override
    public void onSuccess(Object result) {
        owner.refresh();
    }

}
