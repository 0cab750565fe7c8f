/*
 * Runs Room database work for areas of life, chats and stored cards off the main thread, each
 * operation being an AsyncTask that reaches the database through the application-wide
 * BaseApplication instance. Each task reports through an OnDataBaseOpration callback:
 * doInBackground returns a non-null marker on success, and onPostExecute calls onSuccess only when
 * that marker arrives. On an exception, every task except ClearAllData calls onFail from the
 * background thread and returns null, so the caller gets onFail or onSuccess but not both. The
 * static getAllLiveChats hands back the chat list as LiveData instead of using a task.
 */
package com.valvinex.app.roomdb.viewModel;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.valvinex.app.application.BaseApplication;
import com.valvinex.app.callbacks.OnDataBaseOpration;
import com.valvinex.app.dataManager.response.AreaofLifeResponse;
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList;

import java.util.Collections;
import java.util.List;

public class CardViewModel {

    /**
     * Returns the chat DAO's LiveData as it is; callers observe it rather than waiting on a
     * callback.
     */
    public static LiveData<List<QuestionModelList>> getAllLiveChats(){
        return BaseApplication.instance.getAppDatabase().chatDao().getAllLiveChats();
    }


    public static class GetAreas extends AsyncTask<Void, Void, List<AreaofLifeResponse>> {

        private OnDataBaseOpration onDataBaseOpration;
        /**
         * Public copy of the loaded list, assigned on the worker thread; it stays null if loading
         * threw.
         */
        public List<AreaofLifeResponse> data;

        public GetAreas(OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
        }

        @Override
        protected List<AreaofLifeResponse> doInBackground(Void... voids) {
            try {
                data = BaseApplication.instance.getAppDatabase().areaofInterestDao().getAllAreas();
                return data;
            } catch (Exception e) {
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<AreaofLifeResponse> cards) {
            // An empty list still counts as success. onSuccessWithData is called before onSuccess,
            // so a listener receives the data first.
            if (cards != null) {
                onDataBaseOpration.onSuccessWithData(cards);
                onDataBaseOpration.onSuccess();
            }
        }
    }

    public static class InsertAreas extends AsyncTask<Void, Void, List<AreaofLifeResponse>> {

        private OnDataBaseOpration onDataBaseOpration;
        private List<AreaofLifeResponse> areas;

        public InsertAreas(List<AreaofLifeResponse> areas, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.areas = areas;
        }

        @Override
        protected List<AreaofLifeResponse> doInBackground(Void... voids) {
            try {
                BaseApplication.instance.getAppDatabase().areaofInterestDao().insertAllArea(areas);
                // The inserted list is returned only as the success marker for onPostExecute.
                return areas;
            } catch (Exception e) {
                // Only this task logs the exception message before reporting failure.
                Log.e("TAG", "Exception: insertAreasInDB" + e.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<AreaofLifeResponse> cards) {
            if (cards != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    public static class UpdateArea extends AsyncTask<Void, Void, AreaofLifeResponse> {

        private OnDataBaseOpration onDataBaseOpration;
        private AreaofLifeResponse interest;

        public UpdateArea(AreaofLifeResponse interest, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.interest = interest;
        }

        @Override
        protected AreaofLifeResponse doInBackground(Void... voids) {
            try {
                // Only the selected flag is passed, matched by the area's id; other fields of the
                // object are not written here.
                BaseApplication.instance.getAppDatabase().areaofInterestDao().updateArea(interest.getIsSelected(),interest.getId());
                return interest;
            } catch (Exception e) {
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AreaofLifeResponse interest) {
            if (interest != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }



    public static class InsertChat extends AsyncTask<Void, Void, List<QuestionModelList>> {

        private OnDataBaseOpration onDataBaseOpration;
        private List<QuestionModelList> chats;
        QuestionModelList chat;

        public InsertChat(QuestionModelList chat, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.chat = chat;
            // The one-item list only serves as the non-null success marker; the DAO receives the
            // single chat itself.
            this.chats=Collections.singletonList(chat);
        }

        @Override
        protected List<QuestionModelList> doInBackground(Void... voids) {
            try {
                BaseApplication.instance.getAppDatabase().chatDao().insertAllChat(chat);
                return chats;
            } catch (Exception e) {
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<QuestionModelList> chats) {
            if (chats != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }



    public static class DeleteQuestion extends AsyncTask<Void, Void, Integer> {

        private OnDataBaseOpration onDataBaseOpration;
        Integer questionId;

        public DeleteQuestion(Integer questionId,OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.questionId = questionId;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                BaseApplication.instance.getAppDatabase().chatDao().deleteQuestion(questionId);
                // The id doubles as the success marker. Example: questionId 7 is deleted, 7 is
                // returned and onSuccess is called; a null questionId gives a null result and no
                // onSuccess even when the delete raised no error.
                return questionId;
            } catch (Exception e) {
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer questionId) {
            if (questionId != null) {
               onDataBaseOpration.onSuccess();
            }
        }
    }

    public static class ClearAllData extends AsyncTask<Void, Void, Void> {

        private OnDataBaseOpration onDataBaseOpration;


        public ClearAllData(OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Five tables are emptied in this order with no shared transaction here. An
                // exception stops at the failing call, leaving earlier drops applied and later
                // ones not run, and the exception is discarded.
                BaseApplication.instance.getAppDatabase().cardDao().dropCard();
                BaseApplication.instance.getAppDatabase().cardDao().dropFavouriteInterest();
                BaseApplication.instance.getAppDatabase().cardDao().dropFavouriteCard();
                BaseApplication.instance.getAppDatabase().cardDao().dropAreaofLifeResponse();
                BaseApplication.instance.getAppDatabase().cardDao().dropAllMessageResponse();

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void cards) {

           // Called unconditionally, so success is reported even when one of the drops threw.
           onDataBaseOpration.onSuccess();

        }
    }


}
