/*
 * A task of type "linkedleagues" whose description and both button labels come from string
 * resources through the application context. It adds no fields, so its parcel form is exactly
 * Task's, and CREATOR rebuilds it by handing the Parcel to the Parcel constructor.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class TaskLinkedLeagues extends Task {
   /**
    * There is no explicit super() call, but Java runs Task's no-argument constructor first, so the
    * type assigned here is the one that remains.
    */
   public TaskLinkedLeagues() {
      type = "linkedleagues";
   }

   @Override
   public String getDescription() {
      return SipApplication.getAppContext().getString(R.string.linked_leagues_action_card_desc);
   }

   @Override
   public String getPositiveLabel() {
      return SipApplication.getAppContext().getString(R.string.linked_leagues_positive);
   }

   @Override
   public String getNegativeLabel() {
      return SipApplication.getAppContext().getString(R.string.cancel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Leaves type to readFromParcel instead of the constructor default.
    */
   public TaskLinkedLeagues(Parcel parcel) {
      readFromParcel(parcel);
   }

   public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
      @Override
      public TaskLinkedLeagues createFromParcel(Parcel parcel) {
         return fromParcel(parcel);
      }

      public TaskLinkedLeagues fromParcel(Parcel parcel) {
         return new TaskLinkedLeagues(parcel);
      }

      @Override
      public TaskLinkedLeagues[] newArray(int size) {
         return newTypedArray(size);
      }

      public TaskLinkedLeagues[] newTypedArray(int size) {
         return new TaskLinkedLeagues[size];
      }
   };

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      super.writeToParcel(parcel, i);
   }

   @Override
   protected void readFromParcel(Parcel parcel) {
      super.readFromParcel(parcel);
   }
}
