package com.ellevio.kindergarten.parent.ui.message.viewmodel;

import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.MessageModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;

import java.util.HashMap;
import java.util.List;

/**
 * View model for the message tab: the current user's messages, marking one read and deleting
 * one. Each reply is mapped through the base response transformer.
 */
public class MessageViewModel extends BaseViewModel {

    /**
     * The list request sends an empty parameter map; the server answers for the signed-in user.
     */
    public void getMessageList(ResponseObserver<BaseModel<List<MessageModel>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RequestHelper.subscribe(
                ApiClient.getService().getMessageList(map)
                        .map(getResponseTransformer()),
                observer
        );
    }

    public void markRead(int messageId, ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("message_id", messageId);
        RequestHelper.subscribe(
                ApiClient.getService().markMessageRead(map)
                        .map(getResponseTransformer()),
                observer
        );
    }

    public void deleteMessage(int messageId, ResponseObserver<BaseModel<Object>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("message_id", messageId);
        RequestHelper.subscribe(
                ApiClient.getService().deleteMessage(map)
                        .map(getResponseTransformer()),
                observer
        );
    }
}
