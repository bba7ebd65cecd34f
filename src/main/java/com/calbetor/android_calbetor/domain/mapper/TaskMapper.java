/*
 * Turns API tasks into typed Task subclasses, chosen by a task type string. toTask first settles
 * that type, then builds the subclass and fills its type-specific fields in the switch. After the
 * switch it sets the fields shared by every task, with fallbacks for start time, names, player id
 * and the related flag. The converter maps each task in order and keeps a null entry for any task
 * it cannot type, so consumers of the list must handle null entries.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiTask;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.TaskDpRosterUpdate;
import com.calbetor.android_calbetor.domain.model.TaskGeneric;
import com.calbetor.android_calbetor.domain.model.TaskInviteFamilyMembers;
import com.calbetor.android_calbetor.domain.model.TaskLinkedLeagues;
import com.calbetor.android_calbetor.domain.model.TaskSnack;
import com.calbetor.android_calbetor.domain.model.TaskStore;
import com.calbetor.android_calbetor.domain.model.TaskTeamInvite;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskMapper {

    public static RxHelper.Mapper<List<ApiTask>, List<Task>> converter = new RxHelper.Mapper<List<ApiTask>, List<Task>>() {
        @Override
        public List<Task> map(List<ApiTask> apiTasks) {
            // A null input list throws in the loop.
            List<Task> taskList = new ArrayList<>();
            for (ApiTask apiTask: apiTasks) {
                taskList.add(toTask(apiTask));
            }
            return taskList;
        }
    };

    /**
     * Returns null when no task type can be found or the type matches none of the cases. It writes
     * the derived type back into apiTask, so the input object is changed.
     */
    public static Task toTask(ApiTask apiTask) {
        Task task;
        // An explicit taskType wins. Otherwise type is lowercased with Locale.US, so "SNACK"
        // becomes "snack" on any device locale and matches the case labels.
        if (apiTask.taskType == null && apiTask.type != null) {
            apiTask.taskType = apiTask.type.toLowerCase(Locale.US);
        }

        if (apiTask.taskType == null) {
            return null;
        }

        // Case labels need exact lowercase matches. An explicit taskType with other casing is not
        // lowercased, so it falls to default and yields null.
        switch (apiTask.taskType) {
            case "generic":
                task = new TaskGeneric();
                task.setTaskId(apiTask.taskId);
                ((TaskGeneric) task).setConfirmButtonText(apiTask.confirmButtonText);
                ((TaskGeneric) task).setDismissButtonText(apiTask.dismissButtonText);
                ((TaskGeneric) task).setConfirmButtonCta(apiTask.confirmButtonCta);
                ((TaskGeneric) task).setTitle(apiTask.title);
                break;
            case "attendance":
                task = new TaskAttendance();

                ((TaskAttendance) task).setNotes(apiTask.notes);
                ((TaskAttendance) task).setGender(apiTask.gender);
                ((TaskAttendance) task).setImageUrl(apiTask.imageUrl);
                ((TaskAttendance) task).setHideActionCard(apiTask.hideActionCard);

                // A null eventStatus is stored as an empty string, which the future-start check
                // below may replace.
                if (apiTask.eventStatus == null) {
                    ((TaskAttendance) task).setEventStatus("");
                } else {
                    ((TaskAttendance) task).setEventStatus(apiTask.eventStatus);
                }

                // An event that starts in the future is shown as active
                if (apiTask.startTs != null) {
                    // startTs holds epoch milliseconds as text, and a non-numeric value throws
                    // NumberFormatException out of toTask. Example: start 5000 and now 3000 give a
                    // delta of 2000, so the status becomes "active". A start equal to now keeps
                    // the stored status.
                    long timeInMillisFromTask = Long.parseLong(apiTask.startTs);
                    Date now = DateUtils.getNow();
                    long timeInMillisNow = now.getTime();
                    long deltaTimeInMillis = timeInMillisFromTask - timeInMillisNow;
                    if (deltaTimeInMillis > 0) {
                        ((TaskAttendance) task).setEventStatus("active");
                    }
                }

                // Maps the nullable status three ways: null means undecided, true means attending
                // and false means not attending.
                if (apiTask.status == null) {
                    ((TaskAttendance) task).setAttendanceStatus(TaskAttendance.AttendanceStatus.UNDECIDED);
                } else if (apiTask.status) {
                    ((TaskAttendance) task).setAttendanceStatus(TaskAttendance.AttendanceStatus.ATTENDING);
                } else {
                    ((TaskAttendance) task).setAttendanceStatus(TaskAttendance.AttendanceStatus.NOT_ATTENDING);
                }
                task.setTeamId(apiTask.teamId);
                break;

            // Team invite tasks take their team from teamGuid, not teamId.
            case "team_invites":
                task = new TaskTeamInvite();
                ((TaskTeamInvite) task).setInvitesSent(apiTask.rosterTotal);
                ((TaskTeamInvite) task).setInvitesAccepted(apiTask.rosterInviteTotal);
                task.setTeamId(apiTask.teamGuid);
                break;

            case "linkedleagues":
                task = new TaskLinkedLeagues();
                task.setTeamId(apiTask.teamId);
                break;

            case "snack":
                task = new TaskSnack();
                task.setTeamId(apiTask.teamId);
                break;

            case "squadlocker_stores":
                task = new TaskStore();
                task.setTeamId(apiTask.teamGuid);
                ((TaskStore) task).setStoreId(apiTask.url);
                ((TaskStore) task).setStoreName(apiTask.storeStatus);
                break;

            // Family invite tasks get no team id.
            case "family_invite":
                task = new TaskInviteFamilyMembers();
                break;

            case "dp_roster_update":
                task = new TaskDpRosterUpdate();
                task.setTeamId(apiTask.teamId);
                break;

            default:
                return null;
        }

        if (task == null) {
            return null;
        }

        // Shared fields are set after the switch for every typed task, so they run after the
        // subclass-specific setters.
        task.setEventId(apiTask.eventId);
        task.setFirstName(apiTask.firstName);
        task.setLastName(apiTask.lastName);
        task.setPlayerId(apiTask.playerId);
        task.setTaskId(apiTask.taskId);
        task.setName(apiTask.name);
        task.setRawValue(apiTask.rawValue);
        // Without startTs, the task is stamped with the current time in milliseconds, as text, so
        // every returned task has a start value.
        if (apiTask.startTs != null) {
            task.setStartTs(apiTask.startTs);
        } else {
            task.setStartTs(String.valueOf(DateUtils.getCalendar().getTimeInMillis()));
        }
        task.setEndTs(apiTask.endTs);
        task.setTaskType(apiTask.taskType);

        // The alternate names are used only when the primary ones are null; an empty primary name
        // is kept.
        if (apiTask.firstName == null) {
            task.setFirstName(apiTask.firstNameAlt);
        }

        if (apiTask.lastName == null) {
            task.setLastName(apiTask.lastNameAlt);
        }

        // A non-empty userId overrides the playerId set above, so the order of these two
        // assignments matters.
        if (apiTask.userId != null && !apiTask.userId.isEmpty()) {
            task.setPlayerId(apiTask.userId);
        }

        // A missing related flag is stored as false.
        if (apiTask.related != null) {
            task.setRelated(apiTask.related);
        } else {
            task.setRelated(false);
        }
        return task;
    }
}
