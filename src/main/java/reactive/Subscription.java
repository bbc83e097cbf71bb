package reactive;

// 订阅接口
public interface Subscription {
    /**
     * Demand is given as a long count n of further items.
     */
    void request(long n); // 请求数据
    void cancel();       // 取消订阅
}
