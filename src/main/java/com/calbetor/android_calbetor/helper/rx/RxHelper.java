/*
 * Converts Retrofit responses into ModelResult items for Rx streams. mapModel turns a response
 * whose network response is a 304, or any successful response, into a ModelResult holding the
 * mapped body with status 304 or 200, and turns every other response into an HttpErrorException
 * error. toModelResult follows the same rules but casts the body instead of mapping it.
 * flatMapModel wraps mapModel, resumeOnError swaps one error type for a fallback stream, and
 * dataToFeedMapper converts a list of feed items.
 */
package com.calbetor.android_calbetor.helper.rx;

import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.domain.mapper.FeedItemMapper;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

public class RxHelper {

  public static <SERVER, MODEL> Observable.Transformer<Response<SERVER>, ModelResult<MODEL>> flatMapModel(final Mapper<SERVER, MODEL> mapper) {
    return new Observable.Transformer<Response<SERVER>, ModelResult<MODEL>>() {
      @Override public Observable<ModelResult<MODEL>> call(Observable<Response<SERVER>> responseObservable) {
        // Delegates to mapModel, so both entry points share one mapping path.
        return responseObservable.compose(mapModel(mapper));
      }
    };
  }

  public static <T, E> Func1<Throwable, Observable<T>> resumeOnError(final Class<E> mClass, final Observable<T> errorObservable) {

    return new Func1<Throwable, Observable<T>>() {
      @Override public Observable<T> call(final Throwable throwable) {
        // OnNotModifiedException is always re-emitted, even when mClass matches it, so it never
        // becomes the fallback stream.
        if (throwable instanceof OnNotModifiedException) {
          return Observable.error(throwable);
        }
        // Example: with mClass IOException, a SocketTimeoutException resumes with errorObservable,
        // while an HttpErrorException is re-emitted because it is not an IOException.
        return mClass.isInstance(throwable) ? errorObservable : Observable.<T>error(throwable);
      }
    };
  }

  public static Mapper<List<FeedItem>, List<BaseFeedItem>> dataToFeedMapper = new Mapper<List<FeedItem>, List<BaseFeedItem>>() {
    @Override
    public List<BaseFeedItem> map(List<FeedItem> t) {
      List<BaseFeedItem> tlist = new ArrayList<>();
      // An empty input gives an empty list; otherwise there is one converted item per input item,
      // in the same order.
      for (FeedItem item : t) {
        tlist.add(FeedItemMapper.toFeedItem(item));
      }
      return tlist;
    }
  };

  public static <T> Observable.Transformer<Response, ModelResult<T>> toModelResult() {
    return new Observable.Transformer<Response, ModelResult<T>>() {
      @Override
      public Observable<ModelResult<T>> call(Observable<Response> responseObservable) {
        return responseObservable.flatMap(new Func1<Response, Observable<ModelResult<T>>>() {
          @Override
          public Observable<ModelResult<T>> call(final Response response) {
            // Checked before isSuccessful because a server-revalidated cached reply can have a 2xx
            // outer code while its network response is 304; networkResponse is null when no
            // network request was made.
            if (response.raw().networkResponse() != null && response.raw().networkResponse().code() == 304) {
              return Observable.just(new ModelResult<T>((T) response.body(), 304));
            }
            if (response.isSuccessful()) {
              return Observable.just(new ModelResult<T>((T) response.body(), 200));
            } else {
              // Any other non-2xx reply, for example 404, becomes an error carrying the whole
              // response.
              return Observable.error(new HttpErrorException(response));
            }
          }
        });
      }
    };
  }

  public static <SERVER, MODEL> Observable.Transformer<? super Response<SERVER>, ModelResult<MODEL>> mapModel(final Mapper<SERVER, MODEL> mapper) {
    return new Observable.Transformer<Response<SERVER>, ModelResult<MODEL>>() {
      @Override
      public Observable<ModelResult<MODEL>> call(Observable<Response<SERVER>> responseObservable) {
        return responseObservable.flatMap(new Func1<Response<SERVER>, Observable<ModelResult<MODEL>>>() {
          @Override
          public Observable<ModelResult<MODEL>> call(final Response<SERVER> response) {
            if (response.raw().networkResponse() != null && response.raw().networkResponse().code() == 304) {
              // The mapper also runs on the body of a 304 reply, so it must accept whatever body
              // that reply carries.
              MODEL model = mapper.map(response.body());
              return Observable.just(new ModelResult<MODEL>(model, 304));
            }
            if (response.isSuccessful()) {
              MODEL model = mapper.map(response.body());
              return Observable.just(new ModelResult<MODEL>(model, 200));
            } else {
              // Failed responses skip the mapper entirely and reach subscribers as
              // HttpErrorException.
              return Observable.error(new HttpErrorException(response));
            }
          }
        });
      }
    };
  }

  /**
   * Converts one server-side value into a model value; mapModel applies it to each 304 or
   * successful body.
   */
  public interface Mapper<SERVER, MODEL> {
    public MODEL map(SERVER server);
  }
}
