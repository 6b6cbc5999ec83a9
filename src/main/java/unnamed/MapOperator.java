/*
 * Flowable operator that applies a mapper to every item from the source and rejects null results.
 * subscribeActual chooses between two subscriber wrappers, based on whether the downstream is a
 * ConditionalSubscriber, so conditional downstreams keep their tryOnNext path. Both wrappers
 * support queue fusion. When fusion is active, items are pulled and mapped in poll, and onNext
 * only signals the downstream with null so that it drains. A mapper exception or a null result
 * goes through fail, which cancels the upstream and errors the downstream.
 */
package unnamed;

import io.reactivex.functions.Function;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

import java.util.Objects;

public final class MapOperator<T, U> extends SourceOperator<T, U> {
   public final Function<? super T, ? extends U> mapper;

   public MapOperator(Flowable<T> source, Function<? super T, ? extends U> mapper) {
      super(source);
      this.mapper = mapper;
   }

   @Override
   public void subscribeActual(Subscriber<? super U> receiver) {
      if (receiver instanceof ConditionalSubscriber) {
         Flowable source = this.source;
         Function mapper = this.mapper;
         MapOperator.MapConditionalObserver observer = new MapOperator.MapConditionalObserver((ConditionalSubscriber) receiver, mapper);
         source.subscribe(observer);
      } else {
         Flowable source = this.source;
         Function mapper = this.mapper;
         MapOperator.MapObserver observer = new MapOperator.MapObserver(receiver, mapper);
         source.subscribe(observer);
      }
   }

   public static final class MapConditionalObserver<T, U> extends BasicFuseableConditionalSubscriber<T, U> {
      public final Function<? super T, ? extends U> mapper;

      public MapConditionalObserver(ConditionalSubscriber<? super U> downstream, Function<? super T, ? extends U> mapper) {
         super(downstream);
         this.mapper = mapper;
      }

      @Override
      public int requestFusion(int mode) {
         // transitiveBoundaryFusion refuses fusion when the downstream asks for the boundary flag,
         // so the mapper is not moved across a thread boundary; otherwise it forwards the mode
         // upstream.
         return this.transitiveBoundaryFusion(mode);
      }

      @Override
      public void onNext(T value) {
         if (!this.done) {
            // A nonzero sourceMode means fusion is on and the incoming value is only a signal;
            // mapping then happens in poll.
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
      public U poll() throws Exception {
         T value = this.qs.poll();
         if (value != null) {
            // In fused mode, mapping runs on the thread that calls poll, and a mapper exception
            // propagates to that caller.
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
               // Returning true after fail tells the upstream the item was used, so it does not
               // request a replacement.
               return true;
            }

            // The downstream's answer is passed back, so a false lets the upstream count the item
            // as not delivered and request another.
            return this.downstream.tryOnNext((U) mapped);
         }
      }
   }

   /**
    * Does the same mapping for plain subscribers, without the tryOnNext path.
    */
   public static final class MapObserver<T, U> extends BasicFuseableSubscriber<T, U> {
      public final Function<? super T, ? extends U> mapper;

      public MapObserver(Subscriber<? super U> downstream, Function<? super T, ? extends U> mapper) {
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
      public U poll() throws Exception {
         T value = this.qs.poll();
         if (value != null) {
            return Objects.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
         } else {
            return null;
         }
      }
   }
}
