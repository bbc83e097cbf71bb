/*
 * Receives a subscription, then items, and ends with an error or completion.
 */
package reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);
    void onNext(T item);
    void onError(Throwable t);
    void onComplete();
}
