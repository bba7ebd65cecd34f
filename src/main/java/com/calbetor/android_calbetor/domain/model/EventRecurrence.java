/*
 * Describes how an event repeats, as a recurrence type, an end date and one flag per weekday, with
 * a parcel round trip and a readable sentence built from resource strings. The type is also the
 * index into the event_reccurrence_picker array, and a type of 0 stands alone: then neither the
 * parcel nor the description touches the end date or the days.
 */
package com.calbetor.android_calbetor.domain.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventRecurrence implements Parcelable {
    public static final Creator<EventRecurrence> CREATOR = new Creator<EventRecurrence>() {
        @Override
        public EventRecurrence createFromParcel(Parcel in) {
            return new EventRecurrence(in);
        }

        @Override
        public EventRecurrence[] newArray(int size) {
            return new EventRecurrence[size];
        }
    };

    private int recurrenceType;
    private Date recurrenceEndDate;
    private List<Boolean> daysOfWeek;

    public EventRecurrence() {

    }

    public int getRecurrenceType() {
        return recurrenceType;
    }

    public void setRecurrenceType(int recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public List<Boolean> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<Boolean> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public Date getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public void setRecurrenceEndDate(Date recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recurrenceType);
        // For a type above 0, recurrenceEndDate and daysOfWeek must both be set, and daysOfWeek
        // should have exactly seven entries, since the reader sizes its array to seven.
        if (recurrenceType > 0) {
            dest.writeLong(recurrenceEndDate.getTime());
            boolean[] daysArray = new boolean[daysOfWeek.size()];
            int i = 0;
            for (boolean daysOfWeek : daysOfWeek) {
                daysArray[i] = daysOfWeek;
                i++;
            }

            dest.writeBooleanArray(daysArray);
        }
    }

    protected EventRecurrence(Parcel in) {
        recurrenceType = in.readInt();
        // With a type of 0 or less only the int is read, so the end date and the days stay null.
        if (recurrenceType > 0) {
            long temp = in.readLong();
            recurrenceEndDate = new Date(temp);
            boolean[] daysArray = new boolean[7];
            in.readBooleanArray(daysArray);
            daysOfWeek = new ArrayList<>();
            for (boolean day : daysArray) {
                daysOfWeek.add(day);
            }
        }
    }


    public String getRecurrenceDescription() {
        Resources resources = SipApplication.getAppContext().getResources();
        String[] stringRecurrence = resources.getStringArray(R.array.event_reccurrence_picker);
        String[] arrayDays = resources.getStringArray(R.array.days_of_week);
        // recurrenceType indexes the picker array directly, so it must lie within that array's
        // bounds.
        String description = stringRecurrence[recurrenceType];
        if (recurrenceType == 0) {
            return description;
        } else {
            description += " on ";
            int daysSelected = 0;
            for (int i = 0; i < daysOfWeek.size(); i++) {
                if (daysOfWeek.get(i)) {
                    daysSelected++;
                }
            }

            // Joins the chosen days by their position in days_of_week: with three selected, named
            // X, Y and Z, X is followed by ", " and Y by " and ", giving "X, Y and Z"; a single
            // day gets no separator.
            int count = 0;
            for (int i = 0; i < daysOfWeek.size(); i++) {
                if (daysOfWeek.get(i)) {
                    count++;
                    description += arrayDays[i];
                    if (count < daysSelected - 1) {
                        description += ", ";
                    }

                    if (count == daysSelected - 1) {
                        description += " and ";
                    }

                }
            }

            // The end date is written through DateUtils.formatUsDate; the linking words " on ", "
            // and " and " until " are fixed English, not resources.
            description += " until " + DateUtils.formatUsDate(recurrenceEndDate);

            return description;
        }
    }
}
