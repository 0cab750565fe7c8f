/*
 * Runs the question template DAO calls off the main thread with AsyncTask and reports results
 * through an OnDataBaseOpration callback. doInBackground does the database work on a worker thread
 * and returns null when it catches an exception, calling onFail from that worker thread.
 * onPostExecute runs on the main thread and calls the success callbacks only for a non-null
 * result, so a failed run triggers onFail alone.
 */
package com.valvinex.app.roomdb.viewModel

import android.os.AsyncTask
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.dataManager.response.AskQuestionTemplate

class QuestionTemplateViewModel {

    class GetTemplateQuestions(private val onDataBaseOpration: OnDataBaseOpration) :
        AsyncTask<Void, Void, List<AskQuestionTemplate>?>() {

        /**
         * Set only when the read succeeds, and read only inside doInBackground.
         */
        lateinit var data:List<AskQuestionTemplate>

        override fun doInBackground(vararg p0: Void?): List<AskQuestionTemplate>? {
            try {
                data = BaseApplication.instance.appDatabase.questionTemplateDao()
                    .getAllQuestionTemplate()
                return data
            } catch (e: Exception) {
                onDataBaseOpration.onFail()
            }
            return null
        }

        override fun onPostExecute(cards: List<AskQuestionTemplate>?) {
            if (cards != null) {
                // The data callback is called before the plain success callback.
                onDataBaseOpration.onSuccessWithData(cards)
                onDataBaseOpration.onSuccess()
            }
        }
    }

    class InsertTemplateQuestions(
        private val templateQuestion: List<AskQuestionTemplate>,
        private val onDataBaseOpration: OnDataBaseOpration
    ) :
        AsyncTask<Void, Void, List<AskQuestionTemplate>?>() {

        /**
         * Deleting first makes the table hold exactly templateQuestion afterwards, dropping stored
         * templates missing from the new list.
         */
        override fun doInBackground(vararg p0: Void?): List<AskQuestionTemplate>? {
            try {
                BaseApplication.instance.appDatabase.questionTemplateDao()
                    .deleteAllQuestionTemplate()
                BaseApplication.instance.appDatabase.questionTemplateDao()
                    .insertAllQuestionTemplate(templateQuestion)
                // Returns the input list only so that onPostExecute can tell success, which is
                // non-null, from failure, which is null.
                return templateQuestion
            } catch (e: Exception) {
                onDataBaseOpration.onFail()
            }
            return null
        }

        override fun onPostExecute(cards: List<AskQuestionTemplate>?) {
            if (cards != null) {
                onDataBaseOpration.onSuccess()
            }
        }
    }


}
