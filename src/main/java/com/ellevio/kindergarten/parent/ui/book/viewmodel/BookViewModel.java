/*
 * Builds the request parameter maps for the book list and book detail endpoints. Each call's
 * response goes through the base view model's transformer and then, with the caller's observer, to
 * RequestHelper.subscribe. The view model keeps no state between calls.
 */
package com.ellevio.kindergarten.parent.ui.book.viewmodel;

import com.ellevio.kindergarten.parent.api.ApiClient;
import com.ellevio.kindergarten.parent.api.RequestHelper;
import com.ellevio.kindergarten.parent.aac.BaseViewModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BookDetailModel;
import com.ellevio.kindergarten.parent.model.BookModel;

import java.util.HashMap;
import java.util.List;

public class BookViewModel extends BaseViewModel {

    public void getBookList(ResponseObserver<BaseModel<List<BookModel>>> observer) {
        // Sent empty, so the list request carries no filter parameters.
        HashMap<String, Object> map = new HashMap<>();
        RequestHelper.subscribe(
                ApiClient.getService().getBookList(map)
                        .map(getResponseTransformer()),
                observer
        );
    }

    public void getBookDetail(int materialId, ResponseObserver<BaseModel<List<BookDetailModel>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The detail call sends only this one entry, under the server-side key.
        map.put("material_id", materialId);
        RequestHelper.subscribe(
                ApiClient.getService().getBookDetail(map)
                        .map(getResponseTransformer()),
                observer
        );
    }
}
