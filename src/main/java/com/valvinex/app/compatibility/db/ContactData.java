/*
 * Wraps each contact-table operation in its own AsyncTask, so the DAO taken from the application's
 * database runs in doInBackground and the outcome goes to an OnDataBaseOpration callback. Every
 * task follows one pattern: a non-null return means success and makes onPostExecute call
 * onSuccess, onSuccessWithData or both. An exception is logged, reported through onFail from the
 * worker thread, and turned into a null return, so onPostExecute stays silent. Write tasks with
 * nothing to hand back return an empty list only as that non-null marker, while queries pass their
 * DAO result to onSuccessWithData.
 */
package com.valvinex.app.compatibility.db;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valvinex.app.application.BaseApplication;
import com.valvinex.app.callbacks.OnDataBaseOpration;
import com.valvinex.app.compatibility.pojo.ContactResponse;
import com.valvinex.app.config.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactData {

    /**
     * Log tag shared by every nested task below.
     */
    public static String TAG = "ContactData";

    /**
     * Inserts one contact and reports only onSuccess; the contact is returned just so
     * onPostExecute sees a non-null result, and it is never passed to onSuccessWithData.
     */
    public static class InsertContactSingle extends AsyncTask<Void, Void, ContactResponse> {

        private OnDataBaseOpration onDataBaseOpration;
        private ContactResponse contacts;

        public InsertContactSingle(ContactResponse contacts, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.contacts=contacts;
        }

        @Override
        protected ContactResponse doInBackground(Void... voids) {
            try {
                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().insertContact(contacts);

                return contacts;

            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                // onFail runs here on the background thread, whereas onSuccess is delivered on the
                // main thread by onPostExecute; the null returned below is what stops a success
                // callback from following a failure.
                onDataBaseOpration.onFail();
            }

            return null;
        }

        @Override
        protected void onPostExecute(ContactResponse data) {
            if (data !=null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Bulk form of InsertContactSingle: the whole list goes to insertAllContacts in one DAO call.
     * Only onSuccess is reported, even though the list is returned.
     */
    public static class InsertContacts extends AsyncTask<Void, Void, List<ContactResponse>> {
        private OnDataBaseOpration onDataBaseOpration;
        private List<ContactResponse> contacts;

        public InsertContacts(List<ContactResponse> obj, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.contacts = obj;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().insertAllContacts(contacts);
                return contacts;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> data) {
            if (data != null) {
                   onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Clears the contact table through deleteAllContacts; no rows are read or returned.
     */
    public static class DeleteContacts extends AsyncTask<Void, Void, List<ContactResponse>> {
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public DeleteContacts(OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().deleteAllContacts();
                // The empty cards list is only a non-null marker that lets onPostExecute report
                // success; nothing is ever added to it.
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> data) {
            if (data != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Merges a list of contacts into the table, one contact at a time. Rows that already exist,
     * matched by phone, get their columns overwritten. New contacts are inserted, except the
     * signed-in user's own number.
     */
    public static class UpdateContact extends AsyncTask<Void, Void, List<ContactResponse>> {
        private boolean isValvinex;
        private OnDataBaseOpration onDataBaseOpration;
        private List<ContactResponse> contacts;

        public UpdateContact(List<ContactResponse> contacts, boolean isValvinex, OnDataBaseOpration onDataBaseOpration) {
            this.contacts = contacts;
            this.isValvinex = isValvinex;
            this.onDataBaseOpration = onDataBaseOpration;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                // Example with three contacts: A's phone already has a row, so A is updated; B has
                // no row and a different phone, so B gets the flag and is inserted; C carries the
                // user's own phone, so nothing is written for C. All three still come back in the
                // result.
                for (int i = 0; i < contacts.size(); i++) {

                    // A row counts as existing only when the count is non-null and positive; a
                    // null count is treated like zero and falls through to the insert branch.
                    Integer count = BaseApplication.Companion.getInstance().getAppDatabase().contactDao().getCount(contacts.get(i).getPhone());
                    if (count != null && count > 0) {
                        // The three nested objects are stored as JSON strings, so they are
                        // serialized here before the column update.
                        Gson gson = new Gson();
                        String friendship = gson.toJson(contacts.get(i).getFriendship());
                        String relationship = gson.toJson(contacts.get(i).getRelationship());
                        String partnership = gson.toJson(contacts.get(i).getPartnership());
                        // TextUtils.isEmpty is true for null as well as "". When the server sent
                        // no updatedTs, a fixed timestamp literal is written instead. Otherwise
                        // the received value is stored. Apart from that argument the two DAO calls
                        // are identical, and both pass false as the ninth argument.
                        if (TextUtils.isEmpty(contacts.get(i).getUpdatedTs())) {
                            BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateToValvinexContact(contacts.get(i).getPhone(),
                                    isValvinex,
                                    contacts.get(i).getId(),
                                    contacts.get(i).getUsername(),
                                    contacts.get(i).getEmail(),
                                    contacts.get(i).getImage(),
                                    contacts.get(i).getHasBlockedYou(),
                                    contacts.get(i).isBlockedByYou(),
                                    false,
                                    friendship,
                                    relationship,
                                    partnership,
                                    contacts.get(i).getAge(),
                                    contacts.get(i).getGender(),
                                    contacts.get(i).getConnectionId(),
                                    contacts.get(i).getSkip()
                                    ,"2010-04-27T10:53:29.394451Z");
                        } else {
                            BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateToValvinexContact(contacts.get(i).getPhone(),
                                    isValvinex,
                                    contacts.get(i).getId(),
                                    contacts.get(i).getUsername(),
                                    contacts.get(i).getEmail(),
                                    contacts.get(i).getImage(),
                                    contacts.get(i).getHasBlockedYou(),
                                    contacts.get(i).isBlockedByYou(),
                                    false,
                                    friendship,
                                    relationship,
                                    partnership,
                                    contacts.get(i).getAge(),
                                    contacts.get(i).getGender(),
                                    contacts.get(i).getConnectionId(),
                                    contacts.get(i).getSkip(),
                                    contacts.get(i).getUpdatedTs());
                        }
                    } else if (contacts.get(i).getPhone() != null && !contacts.get(i).getPhone().equals(PreferenceHelper.Companion.getINSTANCE().getUser().getPhone())) {
                        // The flag is set on the caller's own object, so the list handed to
                        // onSuccessWithData carries it for inserted entries. Updated entries keep
                        // whatever flag they arrived with, although isValvinex is still passed to
                        // the DAO.
                        contacts.get(i).setValvinexContact(isValvinex);
                        // Reached only when no row exists, the phone is non-null and it differs
                        // from the signed-in user's phone, so the user is never stored as their
                        // own contact. An entry with a null phone and no row is skipped without
                        // any write.
                        BaseApplication.Companion.getInstance().getAppDatabase().contactDao().insertContact(contacts.get(i));
                    }

                }
                // The whole input list is returned, skipped entries included, so onSuccessWithData
                // receives the caller's own objects rather than rows read back from the database.
                return contacts;

            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                // If an iteration throws, this loop does not undo what earlier iterations wrote,
                // and no data callback follows.
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            // The list is delivered before the plain success signal, so a caller that handles both
            // sees them in this order.
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Writes a whole ContactResponse back through the DAO's updateContact, leaving the matching to
     * that method, and reports only onSuccess.
     */
    public static class UpdateSingleContact extends AsyncTask<Void, Void, List<ContactResponse>> {
        private ContactResponse contactResponse;
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public UpdateSingleContact(ContactResponse cardResponse, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            contactResponse = cardResponse;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
               BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateContact(contactResponse);
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> data) {
            if (data != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }


    /**
     * Unlike UpdateSingleContact, this rewrites only the friendship, relationship and partnership
     * columns, as JSON strings, for the row found by the contact's phone. All other stored fields
     * stay as they were.
     */
    public static class UpdateSingleContactcancelRequest extends AsyncTask<Void, Void, List<ContactResponse>> {
        private ContactResponse contactResponse;
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public UpdateSingleContactcancelRequest(ContactResponse cardResponse, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            contactResponse = cardResponse;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                Gson gson = new Gson();
                String friendship = gson.toJson(contactResponse.getFriendship());
                String relationship = gson.toJson(contactResponse.getRelationship());
                String partnership = gson.toJson(contactResponse.getPartnership());

                // The phone is the only key passed, so a contact object whose phone differs from
                // the stored row updates nothing there.
                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateToValvinexContactForCancelRequest(contactResponse.getPhone(),
                        friendship,
                        relationship,
                        partnership);
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Updates the same three JSON columns as UpdateSingleContactcancelRequest, plus the contact's
     * blocked-by-you flag, again keyed by phone.
     */
    public static class UpdateSingleContactBlock extends AsyncTask<Void, Void, List<ContactResponse>> {
        private ContactResponse contactResponse;
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public UpdateSingleContactBlock(ContactResponse cardResponse, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            contactResponse = cardResponse;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                Gson gson = new Gson();
                String friendship = gson.toJson(contactResponse.getFriendship());
                String relationship = gson.toJson(contactResponse.getRelationship());
                String partnership = gson.toJson(contactResponse.getPartnership());

                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateToValvinexContactForBlock(contactResponse.getPhone(),
                        friendship,
                        relationship,
                        partnership,
                        contactResponse.isBlockedByYou());
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Passes the given id string and a constant true to updateBlockFromPhone; the id is stored as
     * is and not checked here.
     */
    public static class UpdateContactFromPhone extends AsyncTask<Void, Void, List<ContactResponse>> {
        private String userId;
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public UpdateContactFromPhone(String id, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            userId = id;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                BaseApplication.Companion.getInstance().getAppDatabase().contactDao().updateBlockFromPhone(userId, true);
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> data) {
            if (data != null) {
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Looks up rows by an int id and, unlike the write tasks, reports only onSuccessWithData and
     * never onSuccess.
     */
    public static class matchSingleContact extends AsyncTask<Void, Void, List<ContactResponse>> {
        private int id;
        private List<ContactResponse> cards = new ArrayList<>();
        private OnDataBaseOpration onDataBaseOpration;

        public matchSingleContact(int id, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.id = id;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                // The DAO result replaces the initial empty list, so what the callback receives is
                // exactly what the query returned.
                cards = BaseApplication.Companion.getInstance().getAppDatabase().contactDao().matchSignleContact(id);
                return cards;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
            }
        }
    }

    /**
     * Runs getValvinexContacts with the caller's filter and a constant false second argument, then
     * passes the rows to onSuccessWithData only.
     */
    public static class GetValvinexContacts extends AsyncTask<Void, Void, List<ContactResponse>> {
        public List<ContactResponse> data;
        Boolean valvinexFilter;
        private OnDataBaseOpration onDataBaseOpration;

        public GetValvinexContacts(Boolean valvinexFilter, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.valvinexFilter = valvinexFilter;

        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                // The result is also kept in the public data field, which is assigned on the
                // worker thread before onPostExecute runs.
                data = BaseApplication.Companion.getInstance().getAppDatabase().contactDao().getValvinexContacts(valvinexFilter,false);
                return data;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
            }
        }
    }

    /**
     * Runs getAllValvinexContacts with a constant false argument and passes the rows to
     * onSuccessWithData only.
     */
    public static class GetAllContact extends AsyncTask<Void, Void, List<ContactResponse>> {
        public List<ContactResponse> data;
        Boolean includeValvinex;
        private OnDataBaseOpration onDataBaseOpration;

        public GetAllContact(Boolean includeValvinex, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.includeValvinex = includeValvinex;

        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                data = BaseApplication.Companion.getInstance().getAppDatabase().contactDao().getAllValvinexContacts(false);
                return data;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
            }
        }
    }

    /**
     * Fetches contacts by a list of ids, with a constant false second argument. The rows then go
     * to onSuccessWithData, followed by onSuccess.
     */
    public static class GetContacts extends AsyncTask<Void, Void, List<ContactResponse>> {
        List<Integer> ids;
        public List<ContactResponse> data;
        private OnDataBaseOpration onDataBaseOpration;

        public GetContacts(List<Integer> ids, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.ids = ids;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {
                // The ids list is handed to the DAO as given; an empty list is passed through
                // unchanged rather than short-circuited here.
                data = BaseApplication.Companion.getInstance().getAppDatabase().contactDao().getName(ids,false);
                return data;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
                onDataBaseOpration.onSuccess();
            }
        }
    }

    /**
     * Queries by valvinexFilter alone. It reports onSuccessWithData and then onSuccess, in the same
     * order as GetContacts.
     */
    public static class GetContactsNonValvinex extends AsyncTask<Void, Void, List<ContactResponse>> {
        public List<ContactResponse> data;
        Boolean valvinexFilter;
        int sequenceCount, sequenceIndex;
        private OnDataBaseOpration onDataBaseOpration;

        public GetContactsNonValvinex(Boolean valvinexFilter, OnDataBaseOpration onDataBaseOpration) {
            this.onDataBaseOpration = onDataBaseOpration;
            this.valvinexFilter = valvinexFilter;
            this.sequenceCount = sequenceCount;
            this.sequenceIndex = sequenceIndex;
        }

        @Override
        protected List<ContactResponse> doInBackground(Void... voids) {
            try {

                // The DAO result is returned directly, so a null from the DAO would also keep
                // onPostExecute silent, without any call to onFail.
                data = BaseApplication.Companion.getInstance().getAppDatabase()
                        .contactDao().getContactsNonValvinex(valvinexFilter);

                return data;
            } catch (Exception ex) {
                Log.e(TAG, "onFail " + ex.getMessage());
                onDataBaseOpration.onFail();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ContactResponse> contacts) {
            if (contacts != null) {
                onDataBaseOpration.onSuccessWithData(contacts);
                onDataBaseOpration.onSuccess();
            }
        }
    }

}
