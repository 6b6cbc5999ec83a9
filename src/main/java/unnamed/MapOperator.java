package unnamed;

import java.util.Objects;

public final class MapOperator<T, U> extends SourceOperator<T, U> {
   public final Mapper<? super T, ? extends U> mapper;

   public MapOperator(FlowSource<T> source, Mapper<? super T, ? extends U> mapper) {
      super(source);
      this.mapper = mapper;
   }

   @Override
   public void subscribeActual(Receiver<? super U> receiver) {
      if (receiver instanceof ConditionalReceiver) {
         FlowSource source = this.source;
         Mapper mapper = this.mapper;
         MapOperator.MapConditionalObserver observer = new MapOperator.MapConditionalObserver((ConditionalReceiver) receiver, mapper);
         source.subscribe(observer);
      } else {
         FlowSource source = this.source;
         Mapper mapper = this.mapper;
         MapOperator.MapObserver observer = new MapOperator.MapObserver(receiver, mapper);
         source.subscribe(observer);
      }
   }

   public static final class MapConditionalObserver<T, U> extends FuseableConditionalBase<T, U> {
      public final Mapper<? super T, ? extends U> mapper;

      public MapConditionalObserver(ConditionalReceiver<? super U> downstream, Mapper<? super T, ? extends U> mapper) {
         super(downstream);
         this.mapper = mapper;
      }

      @Override
      public int requestFusion(int mode) {
         return this.transitiveBoundaryFusion(mode);
      }

      @Override
      public void onNext(T value) {
         if (!this.done) {
            if (this.sourceMode != 0) {
               this.downstream.onNext(null);
            } else {
               Object mapped;
               try {
                  mapped = this.mapper.apply(value);
                  Objects.requireNonNull(mapped, "The mapper function returned a null value.");
               } catch (Throwable e) {
                  this.fail(e);
                  return;
               }

               this.downstream.onNext((U) mapped);
            }
         }
      }

      @Override
      public U poll() {
         T value = this.queue.poll();
         if (value != null) {
            return Objects.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
         } else {
            return null;
         }
      }

      @Override
      public boolean tryOnNext(T value) {
         if (this.done) {
            return false;
         } else {
            Object mapped;
            try {
               mapped = this.mapper.apply(value);
               Objects.requireNonNull(mapped, "The mapper function returned a null value.");
            } catch (Throwable e) {
               this.fail(e);
               return true;
            }

            return this.downstream.tryOnNext((U) mapped);
         }
      }
   }

   public static final class MapObserver<T, U> extends FuseableBase<T, U> {
      public final Mapper<? super T, ? extends U> mapper;

      public MapObserver(Receiver<? super U> downstream, Mapper<? super T, ? extends U> mapper) {
         super(downstream);
         this.mapper = mapper;
      }

      @Override
      public int requestFusion(int mode) {
         return this.transitiveBoundaryFusion(mode);
      }

      @Override
      public void onNext(T value) {
         if (!this.done) {
            if (this.sourceMode != 0) {
               this.downstream.onNext(null);
            } else {
               Object mapped;
               try {
                  mapped = this.mapper.apply(value);
                  Objects.requireNonNull(mapped, "The mapper function returned a null value.");
               } catch (Throwable e) {
                  this.fail(e);
                  return;
               }

               this.downstream.onNext((U) mapped);
            }
         }
      }

      @Override
      public U poll() {
         T value = this.queue.poll();
         if (value != null) {
            return Objects.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
         } else {
            return null;
         }
      }
   }
}
