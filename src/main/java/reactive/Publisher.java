package reactive;

// 发布者接口
public interface Publisher<T> {
}
