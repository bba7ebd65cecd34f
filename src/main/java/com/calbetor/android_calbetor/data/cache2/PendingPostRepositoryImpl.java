/*
 * Keeps posts that wait for upload in the local database as a graph of rows: the pending post, its
 * team references, its pending media and their tags, with media linked to the post through the
 * post's temporary id in mPendingPost_id. createPendingPostSync builds a PendingPost from an
 * article, teams and media, writes the whole graph and drops the article's feed row. Later calls
 * set upload status on a post's media, either all at once or by upload file name, count failed
 * attempts, reset retries, and delete posts on request or once they reach their error limit. Each
 * public operation wraps a helper in an Observable from buildObservable, or runs it through
 * execute, sending exceptions to onError before completing.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.db.DbPendingMediaDTO;
import com.calbetor.android_calbetor.data.db.DbPendingMediaTagDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostTeamDTO;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.PendingMedia;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class PendingPostRepositoryImpl extends DbBaseCache implements PendingPostCache {

    public PendingPostRepositoryImpl(Context context, SipDatabaseHelper databaseHelper){
        super(context, databaseHelper);
    }

    @Override
    public Observable<ModelResult<List<PendingPost>>> createPendingPost(final Article article, final List<Team> teams, final String postMessage, final List<MediaWrapper> medias, final Album album, final GenericPost genericPost){
        return buildObservable(new Observable.OnSubscribe<List<PendingPost>>() {
            @Override
            public void call(Subscriber<? super List<PendingPost>> subscriber) {
                try{
                    subscriber.onNext(createPendingPostSync(article, teams, postMessage, medias, album, genericPost));
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Media come from two sources: one PendingMedia for each MediaWrapper, plus each media of
     * genericPost whose asset guid is listed in the article's photo guids. article must be
     * non-null, since its id and photo guids are read. The post is saved before the feed row is
     * deleted, so a failing save throws before the feed row is touched.
     */
    public List<PendingPost> createPendingPostSync(Article article, List<Team> teams, String postMessage, List<MediaWrapper> medias, Album album, GenericPost genericPost) throws SQLException {
        List<PendingPost> pendingPosts  = new ArrayList<>();
        List<PendingMedia> pendingMedias = new ArrayList<>();

        //pending medias from MediaWrappers
        if(null != medias) {
            for (MediaWrapper wrapper : medias) {
                pendingMedias.add(new PendingMedia(teams, wrapper));
            }
        }
        //pending medias from media
        if(null != genericPost && null != genericPost.getMediaList() && null != article.getPhotoGuids()) {
            for (Media m:genericPost.getMediaList()) {
                if(article.getPhotoGuids().contains(m.getmAsset().getGuid())){
                    pendingMedias.add(new PendingMedia(teams, m));
                }
            }
        }

        long created;
        // With a genericPost its body is parsed as the creation time in milliseconds, so a
        // non-numeric body throws NumberFormatException; without one the creation time is five
        // minutes before now.
        if(null != genericPost)
            created = Long.valueOf(genericPost.getBody());
        else
            created = getCutoffTime();

        PendingPost pendingPost = new PendingPost(article, teams, postMessage, pendingMedias, created, album);
        savePendingPost(pendingPost);
        // Removes the feed row whose id equals the article id; articles without an id skip this
        // step.
        if(null != article.getId())
            deleteFeedItem(article.getId());
        pendingPosts.add(pendingPost);
        return pendingPosts;
    }

    private void deleteFeedItem(String guid) throws SQLException{
        DeleteBuilder builder = getDatabaseHelper().getFeedDao().deleteBuilder();
        builder.where().eq("id",guid);
        builder.delete();
    }

    /**
     * Subtracts five minutes from the current time; for example a current time of 1,000,000 ms
     * gives 700,000 ms.
     */
    public long getCutoffTime(){
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis() - TimeUnit.MINUTES.toMillis(5);
    }

    @Override
    public Observable<ModelResult<PendingPost>> loadPendingPost(final String temporaryId){
        return buildObservable(new Observable.OnSubscribe<PendingPost>() {

            @Override
            public void call(Subscriber<? super PendingPost> subscriber) {
                try{
                    subscriber.onNext(removePendingPost(temporaryId));
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void savePendingPostFields(final String temporaryId, final String fileId, final String status) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    updateUploadStatusByTempId(temporaryId, fileId, status);
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<Object>> savePendingPostDetails(final String pendingPostId, final String fileUploadName, final String fileId, final String status){
        return buildObservable(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try{
                    updateMediaUploadByName(pendingPostId, fileUploadName, fileId, status);
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<PendingPost>> updatePendingPost(final PendingPost pendingPost, final String status) {
        return buildObservable(new Observable.OnSubscribe<PendingPost>() {
            @Override
            public void call(Subscriber<? super PendingPost> subscriber) {
                try{
                    updateMediaStatus(pendingPost, status);
                    subscriber.onNext(pendingPost);
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Builds one WHERE clause covering only media not yet uploaded. For two such media named a and
     * b on post T the clause is (name a AND post T) OR (name b AND post T). Returns the number of
     * media rows updated.
     */
    private int updateMediaStatus(PendingPost pendingPost, String status) throws SQLException{
        UpdateBuilder updateBuilder = getDatabaseHelper().getPendingMediaDao().updateBuilder();
        List<PendingMedia> mediaForUpdate = new ArrayList<>();

        for(PendingMedia entry : pendingPost.getMedias()){
            if(!entry.isUploaded()){
                mediaForUpdate.add(entry);
            }
        }
        String tempId = pendingPost.getTemporaryId();
        // OR-chain of (upload name AND post id) clauses, one per media not yet uploaded
        Where where = updateBuilder.where();
        for(int i = 0; i < mediaForUpdate.size(); i++){
            String targetUploadName = mediaForUpdate.get(i).getUploadName();
            // The last clause gets no trailing or(), so the chain is not left with a dangling OR.
            if(i==mediaForUpdate.size()-1){
                where.eq("mFileUploadName", targetUploadName).and().eq("mPendingPost_id", tempId);
            } else {
                where.eq("mFileUploadName", targetUploadName).and().eq("mPendingPost_id", tempId).or();
            }
        }
        updateBuilder.updateColumnValue("mStatusUpload", status);
        return updateBuilder.update();
    }

    /**
     * A "failed" status adds one to the post's retry count before the media rows change. The media
     * update then sets status and server asset id on every row of this post except those already
     * "uploaded".
     */
    private void updateUploadStatusByTempId(String temporaryId, String fileId, String status) throws SQLException {
        DbPendingPostDTO pendingPostDTO = getDatabaseHelper().getPendingPostDao().queryBuilder().where().eq("mTemporaryId", temporaryId).queryForFirst();
        if("failed".equals(status)){
            pendingPostDTO.setStatusRetries(pendingPostDTO.getStatusRetries() + 1);
            getDatabaseHelper().getPendingPostDao().createOrUpdate(pendingPostDTO);
        }
        UpdateBuilder updateBuilder = getDatabaseHelper().getPendingMediaDao().updateBuilder();
        // Rows already "uploaded" keep their status and their server asset id.
        updateBuilder.where().eq("mPendingPost_id", temporaryId).and().ne("mStatusUpload", "uploaded");
        updateBuilder.updateColumnValue("mStatusUpload", status);
        updateBuilder.updateColumnValue("mServerAssetId", fileId);
        updateBuilder.update();
    }

    private void updateMediaUploadByName(String pendingPostId, String fileUploadName, String fileId, String status) throws SQLException {
        UpdateBuilder updateBuilder = getDatabaseHelper().getPendingMediaDao().updateBuilder();
        // Uses LIKE, so % or _ in fileUploadName act as SQL wildcards and can match more than one
        // media row of the post.
        updateBuilder.where().like("mFileUploadName",fileUploadName).and().eq("mPendingPost_id", pendingPostId);
        updateBuilder.updateColumnValue("mServerAssetId", fileId);
        updateBuilder.updateColumnValue("mStatusUpload", status);
        updateBuilder.update();
    }

    private PendingPost removePendingPost(String temporaryId) throws SQLException {
        // Deletes in a fixed order: the post's team references, then for each media its tags and
        // the media row, then the post row itself; each count is logged. A missing temporary id
        // leaves pendingPostDTO null and the exception goes to onError.
        DbPendingPostDTO pendingPostDTO = getDatabaseHelper().getPendingPostDao().queryBuilder().where().eq("mTemporaryId", temporaryId).queryForFirst();
        int deletedTeamRefs = getDatabaseHelper().getPendingPostTeamDao().delete(pendingPostDTO.getTeams());
        LogUtils.logDebug(String.format("Deleted %d team references", deletedTeamRefs));
        for(DbPendingMediaDTO mediaDTO : pendingPostDTO.getMedias()){
            int deletedTags = getDatabaseHelper().getPendingMediaTagDao().delete(mediaDTO.getTags());
            LogUtils.logDebug(String.format("Deleted %d tags related to a pending post's media", deletedTags));
            int deletedMedia = getDatabaseHelper().getPendingMediaDao().delete(mediaDTO);
            LogUtils.logDebug(String.format("Deleted %d medias related to a pending post", deletedMedia));
        }
        int deleted = getDatabaseHelper().getPendingPostDao().delete(pendingPostDTO);
        LogUtils.logDebug(String.format("Deleted %d pending posts", deleted));
        // The returned model is built from the DTO loaded before the deletes.
        return pendingPostDTO.buildModelClass();
    }

    @Override
    public Observable<ModelResult<List<PendingPost>>> loadPendingPosts(){
        return buildObservable(new Observable.OnSubscribe<List<PendingPost>>() {
            @Override
            public void call(Subscriber<? super List<PendingPost>> subscriber) {
                try {
                    List<PendingPost> pendingPost = getAllPendingPosts();
                    // An empty table emits no value; subscribers only see onCompleted.
                    if(!pendingPost.isEmpty()){
                        subscriber.onNext(pendingPost);
                    }
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<Integer>> countPendingPosts() {
        return buildObservable(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    // Emits the number of pending post rows whose retry count was reset to zero by
                    // resetAllRetries.
                    subscriber.onNext(resetAllRetries());
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    private int resetAllRetries() throws SQLException {
        // The update has no WHERE clause, so it applies to every pending post row.
        UpdateBuilder updateBuilder = getDatabaseHelper().getPendingPostDao().updateBuilder();
        updateBuilder.updateColumnValue("mStatusRetries", 0);
        return updateBuilder.update();
    }

    @Override
    public Observable<ModelResult<List<PendingPost>>> loadSentPosts(){
        return buildObservable(new Observable.OnSubscribe<List<PendingPost>>() {
            @Override
            public void call(Subscriber<? super List<PendingPost>> subscriber) {
                try{
                    // Emits the posts that reached their error limit, which
                    // removeFailedPendingPosts has already deleted.
                    subscriber.onNext(removeFailedPendingPosts());
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * For each row where hasReachedMaxErrors is true, the model is built first, then the post row,
     * each media's tags, the media rows and the team references are deleted. Returns the removed
     * posts, or an empty list if none reached the limit.
     */
    private List<PendingPost> removeFailedPendingPosts() throws SQLException {
        List<PendingPost> failedPosts = new ArrayList<>();
        List<DbPendingPostDTO> allPendingPosts = getDatabaseHelper().getPendingPostDao().queryForAll();
        for(DbPendingPostDTO dto : allPendingPosts){
            if(dto.hasReachedMaxErrors()){
                // Built before the delete so the returned model comes from the row as it was
                // loaded.
                failedPosts.add(dto.buildModelClass());
                getDatabaseHelper().getPendingPostDao().delete(dto);

                if(dto.getMedias() != null) {
                    for (DbPendingMediaDTO mediaDTO : dto.getMedias()) {
                        getDatabaseHelper().getPendingMediaTagDao().delete(mediaDTO.getTags());
                    }
                    getDatabaseHelper().getPendingMediaDao().delete(dto.getMedias());
                }
                getDatabaseHelper().getPendingPostTeamDao().delete(dto.getTeams());
            }
        }
        return failedPosts;
    }

    @Override
    public Observable<ModelResult<List<PendingPost>>> loadDraftPosts(){
        return buildObservable(new Observable.OnSubscribe<List<PendingPost>>() {
            @Override
            public void call(Subscriber<? super List<PendingPost>> subscriber) {
                try {
                    List<PendingPost> allPendingPosts = getAllPendingPosts();
                    for(Iterator<PendingPost> i = allPendingPosts.iterator(); i.hasNext();){
                        PendingPost post = i.next();
                        // Posts that still have media uploading are dropped, leaving only posts
                        // with no upload in progress.
                        if(post.hasUploadingMedia()){
                            i.remove();
                        }
                    }
                    // As in loadPendingPosts, no value is emitted when nothing remains.
                    if(!allPendingPosts.isEmpty()){
                        subscriber.onNext(allPendingPosts);
                    }
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Converts every stored pending post row into its model, in the order queryForAll returns
     * them.
     */
    public List<PendingPost> getAllPendingPosts() throws SQLException{
        List<PendingPost> results = new ArrayList<>();
        List<DbPendingPostDTO> allPendingPosts = getDatabaseHelper().getPendingPostDao().queryForAll();
        for(DbPendingPostDTO dto : allPendingPosts){
            results.add(dto.buildModelClass());
        }
        return results;
    }

    /**
     * Converts the model into DTOs and writes them with createOrUpdate, so saving a post again
     * overwrites matching rows instead of failing. Team references are written before the post
     * row, and each media row before its own tags.
     */
    public void savePendingPost(PendingPost post) throws SQLException {
        DbPendingPostDTO pendingPostDTO = new DbPendingPostDTO();
        pendingPostDTO.loadFromModelClass(post);
        LogUtils.logDebug(String.format("Saving pending post with headline \"%s\", temporaryId %s and team %s", pendingPostDTO.getHeadline(), pendingPostDTO.getTemporaryId(), pendingPostDTO.getTeams().toString()));
        for(DbPendingPostTeamDTO pendingPostTeamDTO : pendingPostDTO.getTeams()){
            getDatabaseHelper().getPendingPostTeamDao().createOrUpdate(pendingPostTeamDTO);
        }
        getDatabaseHelper().getPendingPostDao().createOrUpdate(pendingPostDTO);
        for(DbPendingMediaDTO pendingMediaDTO : pendingPostDTO.getMedias()){
            getDatabaseHelper().getPendingMediaDao().createOrUpdate(pendingMediaDTO);
            for(DbPendingMediaTagDTO pendingMediaTagDTO : pendingMediaDTO.getTags()){
                getDatabaseHelper().getPendingMediaTagDao().createOrUpdate(pendingMediaTagDTO);
            }
        }
    }
}
