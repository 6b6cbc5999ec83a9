package unnamed;

public interface ObservableSource<T> {
   /**
    * Delivers values of type T, or of subtypes, to the given observer.
    */
   void subscribe(AsyncCallback<? super T> observer);
}
