/*
 * Defines the client and server bindings for the unary gRPC service
 * "org.branotec.tsaas.Timeseries" and its five calls: Store, FindMetrics, GetTimeseries,
 * GetTimeseriesData and CheckHealth. Each call's MethodDescriptor is built lazily, once, under the
 * class lock, and then shared by the three client stubs, the server base class and the service
 * descriptor. On the client side, a stub turns a request into a ClientCall on its channel using
 * that descriptor and the stub's CallOptions. On the server side, bindService pairs each
 * descriptor with a MethodHandlers whose integer id routes the decoded request to the matching
 * overridable method on TimeseriesImplBase.
 */
package org.branotec.tsaas;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class TimeseriesGrpc {

  /**
   * The private constructor means the class is only a holder for static members and nested types
   * and is never instantiated.
   */
  private TimeseriesGrpc() {}

  /**
   * Prefix of every full method name, so Store travels as "org.branotec.tsaas.Timeseries/Store";
   * client and server must agree on it exactly or calls come back UNIMPLEMENTED.
   */
  public static final String SERVICE_NAME = "org.branotec.tsaas.Timeseries";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Tsaas.Samples,
      com.google.protobuf.Empty> getStoreMethod;

  /**
   * Returns the Store descriptor (Samples in, Empty out) using double-checked locking. The fast
   * path is one volatile read, and the lock is taken only while the field is still null, so every
   * caller gets the same instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Store",
      requestType = Tsaas.Samples.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Tsaas.Samples,
      com.google.protobuf.Empty> getStoreMethod() {
    // The volatile field is read into this local so the fast path touches it once and returns a
    // value that cannot change under it.
    io.grpc.MethodDescriptor<Tsaas.Samples, com.google.protobuf.Empty> getStoreMethod;
    if ((getStoreMethod = TimeseriesGrpc.getStoreMethod) == null) {
      synchronized (TimeseriesGrpc.class) {
        // The second check is needed because another thread may have built and published the
        // descriptor between the first null check and taking the lock; without it two different
        // descriptors could be handed out.
        if ((getStoreMethod = TimeseriesGrpc.getStoreMethod) == null) {
          // The chained assignment publishes the finished descriptor to the volatile field and
          // keeps it in the local for the return; the request and response marshallers parse bytes
          // using the default instances of the proto types.
          TimeseriesGrpc.getStoreMethod = getStoreMethod =
              io.grpc.MethodDescriptor.<Tsaas.Samples, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Store"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.Samples.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TimeseriesMethodDescriptorSupplier("Store"))
              .build();
        }
      }
    }
    return getStoreMethod;
  }

  /**
   * Cached FindMetrics descriptor; it stays null until the first call of its getter and is never
   * reset.
   */
  private static volatile io.grpc.MethodDescriptor<Tsaas.TagMatchers,
      Tsaas.Metrics> getFindMetricsMethod;

  /**
   * Returns the FindMetrics descriptor (TagMatchers in, Metrics out), built and cached once with
   * the same locking as the Store getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FindMetrics",
      requestType = Tsaas.TagMatchers.class,
      responseType = Tsaas.Metrics.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Tsaas.TagMatchers,
      Tsaas.Metrics> getFindMetricsMethod() {
    io.grpc.MethodDescriptor<Tsaas.TagMatchers, Tsaas.Metrics> getFindMetricsMethod;
    if ((getFindMetricsMethod = TimeseriesGrpc.getFindMetricsMethod) == null) {
      synchronized (TimeseriesGrpc.class) {
        if ((getFindMetricsMethod = TimeseriesGrpc.getFindMetricsMethod) == null) {
          TimeseriesGrpc.getFindMetricsMethod = getFindMetricsMethod =
              io.grpc.MethodDescriptor.<Tsaas.TagMatchers, Tsaas.Metrics>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FindMetrics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.TagMatchers.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.Metrics.getDefaultInstance()))
              .setSchemaDescriptor(new TimeseriesMethodDescriptorSupplier("FindMetrics"))
              .build();
        }
      }
    }
    return getFindMetricsMethod;
  }

  /**
   * Cached GetTimeseries descriptor, filled lazily by its getter.
   */
  private static volatile io.grpc.MethodDescriptor<Tsaas.FetchRequest,
      Tsaas.Samples> getGetTimeseriesMethod;

  /**
   * Returns the GetTimeseries descriptor (FetchRequest in, Samples out). GetTimeseriesData takes
   * the same request type, so only the full method name tells the two calls apart on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTimeseries",
      requestType = Tsaas.FetchRequest.class,
      responseType = Tsaas.Samples.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Tsaas.FetchRequest,
      Tsaas.Samples> getGetTimeseriesMethod() {
    io.grpc.MethodDescriptor<Tsaas.FetchRequest, Tsaas.Samples> getGetTimeseriesMethod;
    if ((getGetTimeseriesMethod = TimeseriesGrpc.getGetTimeseriesMethod) == null) {
      synchronized (TimeseriesGrpc.class) {
        if ((getGetTimeseriesMethod = TimeseriesGrpc.getGetTimeseriesMethod) == null) {
          TimeseriesGrpc.getGetTimeseriesMethod = getGetTimeseriesMethod =
              io.grpc.MethodDescriptor.<Tsaas.FetchRequest, Tsaas.Samples>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTimeseries"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.FetchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.Samples.getDefaultInstance()))
              .setSchemaDescriptor(new TimeseriesMethodDescriptorSupplier("GetTimeseries"))
              .build();
        }
      }
    }
    return getGetTimeseriesMethod;
  }

  /**
   * Cached GetTimeseriesData descriptor, filled lazily by its getter.
   */
  private static volatile io.grpc.MethodDescriptor<Tsaas.FetchRequest,
      Tsaas.TimeseriesData> getGetTimeseriesDataMethod;

  /**
   * Returns the GetTimeseriesData descriptor (FetchRequest in, TimeseriesData out), built once
   * under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTimeseriesData",
      requestType = Tsaas.FetchRequest.class,
      responseType = Tsaas.TimeseriesData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Tsaas.FetchRequest,
      Tsaas.TimeseriesData> getGetTimeseriesDataMethod() {
    io.grpc.MethodDescriptor<Tsaas.FetchRequest, Tsaas.TimeseriesData> getGetTimeseriesDataMethod;
    if ((getGetTimeseriesDataMethod = TimeseriesGrpc.getGetTimeseriesDataMethod) == null) {
      synchronized (TimeseriesGrpc.class) {
        if ((getGetTimeseriesDataMethod = TimeseriesGrpc.getGetTimeseriesDataMethod) == null) {
          TimeseriesGrpc.getGetTimeseriesDataMethod = getGetTimeseriesDataMethod =
              io.grpc.MethodDescriptor.<Tsaas.FetchRequest, Tsaas.TimeseriesData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTimeseriesData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.FetchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.TimeseriesData.getDefaultInstance()))
              .setSchemaDescriptor(new TimeseriesMethodDescriptorSupplier("GetTimeseriesData"))
              .build();
        }
      }
    }
    return getGetTimeseriesDataMethod;
  }

  /**
   * Cached CheckHealth descriptor, filled lazily by its getter.
   */
  private static volatile io.grpc.MethodDescriptor<Tsaas.CheckHealthRequest,
      Tsaas.CheckHealthResponse> getCheckHealthMethod;

  /**
   * Returns the CheckHealth descriptor (CheckHealthRequest in, CheckHealthResponse out), built
   * once under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CheckHealth",
      requestType = Tsaas.CheckHealthRequest.class,
      responseType = Tsaas.CheckHealthResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Tsaas.CheckHealthRequest,
      Tsaas.CheckHealthResponse> getCheckHealthMethod() {
    io.grpc.MethodDescriptor<Tsaas.CheckHealthRequest, Tsaas.CheckHealthResponse> getCheckHealthMethod;
    if ((getCheckHealthMethod = TimeseriesGrpc.getCheckHealthMethod) == null) {
      synchronized (TimeseriesGrpc.class) {
        if ((getCheckHealthMethod = TimeseriesGrpc.getCheckHealthMethod) == null) {
          TimeseriesGrpc.getCheckHealthMethod = getCheckHealthMethod =
              io.grpc.MethodDescriptor.<Tsaas.CheckHealthRequest, Tsaas.CheckHealthResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckHealth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.CheckHealthRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Tsaas.CheckHealthResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TimeseriesMethodDescriptorSupplier("CheckHealth"))
              .build();
        }
      }
    }
    return getCheckHealthMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TimeseriesStub newStub(io.grpc.Channel channel) {
    // The factory is how AbstractStub builds the concrete stub type, since the stub constructors
    // are private to this class.
    io.grpc.stub.AbstractStub.StubFactory<TimeseriesStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TimeseriesStub>() {
        @java.lang.Override
        public TimeseriesStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TimeseriesStub(channel, callOptions);
        }
      };
    // The stub starts with default call options; deadlines and similar settings are added later
    // through the with-methods, each of which returns a new stub.
    return TimeseriesStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TimeseriesBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory gives AbstractStub a way to construct the blocking stub through its private
    // constructor.
    io.grpc.stub.AbstractStub.StubFactory<TimeseriesBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TimeseriesBlockingStub>() {
        @java.lang.Override
        public TimeseriesBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TimeseriesBlockingStub(channel, callOptions);
        }
      };
    return TimeseriesBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TimeseriesFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory gives AbstractStub a way to construct the future stub through its private
    // constructor.
    io.grpc.stub.AbstractStub.StubFactory<TimeseriesFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TimeseriesFutureStub>() {
        @java.lang.Override
        public TimeseriesFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TimeseriesFutureStub(channel, callOptions);
        }
      };
    return TimeseriesFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server side. Every handler, unless overridden, answers with an
   * UNIMPLEMENTED status, so a subclass only needs to override the calls it supports. A subclass
   * must finish each call through the observer, with onNext then onCompleted, or with onError.
   */
  public static abstract class TimeseriesImplBase implements io.grpc.BindableService {

    public void store(Tsaas.Samples request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call with an UNIMPLEMENTED status naming the Store
      // method; the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStoreMethod(), responseObserver);
    }

    public void findMetrics(Tsaas.TagMatchers request,
        io.grpc.stub.StreamObserver<Tsaas.Metrics> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFindMetricsMethod(), responseObserver);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public void getTimeseries(Tsaas.FetchRequest request,
        io.grpc.stub.StreamObserver<Tsaas.Samples> responseObserver) {
      // As with Store, this reports UNIMPLEMENTED until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTimeseriesMethod(), responseObserver);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public void getTimeseriesData(Tsaas.FetchRequest request,
        io.grpc.stub.StreamObserver<Tsaas.TimeseriesData> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTimeseriesDataMethod(), responseObserver);
    }

    public void checkHealth(Tsaas.CheckHealthRequest request,
        io.grpc.stub.StreamObserver<Tsaas.CheckHealthResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckHealthMethod(), responseObserver);
    }

    /**
     * Registers all five unary methods against the service descriptor. Each MethodHandlers gets
     * the METHODID that its switch uses to pick the matching handler, so a descriptor paired with
     * the wrong id would send requests to the wrong method. The method is final, which keeps
     * subclasses from changing the routing.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getStoreMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Tsaas.Samples,
                com.google.protobuf.Empty>(
                  this, METHODID_STORE)))
          .addMethod(
            getFindMetricsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Tsaas.TagMatchers,
                Tsaas.Metrics>(
                  this, METHODID_FIND_METRICS)))
          .addMethod(
            getGetTimeseriesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Tsaas.FetchRequest,
                Tsaas.Samples>(
                  this, METHODID_GET_TIMESERIES)))
          .addMethod(
            getGetTimeseriesDataMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Tsaas.FetchRequest,
                Tsaas.TimeseriesData>(
                  this, METHODID_GET_TIMESERIES_DATA)))
          .addMethod(
            getCheckHealthMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Tsaas.CheckHealthRequest,
                Tsaas.CheckHealthResponse>(
                  this, METHODID_CHECK_HEALTH)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each call returns at once and delivers the outcome to the caller's
   * StreamObserver.
   */
  public static final class TimeseriesStub extends io.grpc.stub.AbstractAsyncStub<TimeseriesStub> {
    private TimeseriesStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method changes the options, which yields a new
     * immutable stub of this type.
     */
    @java.lang.Override
    protected TimeseriesStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TimeseriesStub(channel, callOptions);
    }

    public void store(Tsaas.Samples request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Each invocation opens a new ClientCall with the stub's current options; the observer then
      // receives one onNext and onCompleted on success, or onError alone on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStoreMethod(), getCallOptions()), request, responseObserver);
    }

    public void findMetrics(Tsaas.TagMatchers request,
        io.grpc.stub.StreamObserver<Tsaas.Metrics> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFindMetricsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public void getTimeseries(Tsaas.FetchRequest request,
        io.grpc.stub.StreamObserver<Tsaas.Samples> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTimeseriesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public void getTimeseriesData(Tsaas.FetchRequest request,
        io.grpc.stub.StreamObserver<Tsaas.TimeseriesData> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTimeseriesDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkHealth(Tsaas.CheckHealthRequest request,
        io.grpc.stub.StreamObserver<Tsaas.CheckHealthResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckHealthMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each call waits for the single response on the calling thread.
   */
  public static final class TimeseriesBlockingStub extends io.grpc.stub.AbstractBlockingStub<TimeseriesBlockingStub> {
    private TimeseriesBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TimeseriesBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TimeseriesBlockingStub(channel, callOptions);
    }

    public com.google.protobuf.Empty store(Tsaas.Samples request) {
      // blockingUnaryCall returns the response or throws StatusRuntimeException carrying the
      // failure status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStoreMethod(), getCallOptions(), request);
    }

    public Tsaas.Metrics findMetrics(Tsaas.TagMatchers request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFindMetricsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public Tsaas.Samples getTimeseries(Tsaas.FetchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTimeseriesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public Tsaas.TimeseriesData getTimeseriesData(Tsaas.FetchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTimeseriesDataMethod(), getCallOptions(), request);
    }

    public Tsaas.CheckHealthResponse checkHealth(Tsaas.CheckHealthRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckHealthMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub: each call returns a ListenableFuture that completes with the
   * response or fails with the call's status.
   */
  public static final class TimeseriesFutureStub extends io.grpc.stub.AbstractFutureStub<TimeseriesFutureStub> {
    private TimeseriesFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TimeseriesFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TimeseriesFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> store(
        Tsaas.Samples request) {
      // futureUnaryCall starts the call right away; cancelling the returned future also cancels
      // the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStoreMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Tsaas.Metrics> findMetrics(
        Tsaas.TagMatchers request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFindMetricsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Tsaas.Samples> getTimeseries(
        Tsaas.FetchRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTimeseriesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * TODO: Accept a stream?
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Tsaas.TimeseriesData> getTimeseriesData(
        Tsaas.FetchRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTimeseriesDataMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Tsaas.CheckHealthResponse> checkHealth(
        Tsaas.CheckHealthRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckHealthMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids from 0 to 4, one per RPC, that connect bindService to the switch in
   * MethodHandlers.invoke; a new RPC needs a new id, a case and an addMethod entry.
   */
  private static final int METHODID_STORE = 0;
  private static final int METHODID_FIND_METRICS = 1;
  private static final int METHODID_GET_TIMESERIES = 2;
  private static final int METHODID_GET_TIMESERIES_DATA = 3;
  private static final int METHODID_CHECK_HEALTH = 4;

  /**
   * One instance per registered method, holding the service implementation and the id of the RPC
   * it serves. It implements all four server call shapes, but bindService registers it only
   * through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final TimeseriesImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(TimeseriesImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService registers each id only with the descriptor
      // whose request marshaller produces the cast-to type.
      switch (methodId) {
        case METHODID_STORE:
          serviceImpl.store((Tsaas.Samples) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_FIND_METRICS:
          serviceImpl.findMetrics((Tsaas.TagMatchers) request,
              (io.grpc.stub.StreamObserver<Tsaas.Metrics>) responseObserver);
          break;
        case METHODID_GET_TIMESERIES:
          serviceImpl.getTimeseries((Tsaas.FetchRequest) request,
              (io.grpc.stub.StreamObserver<Tsaas.Samples>) responseObserver);
          break;
        case METHODID_GET_TIMESERIES_DATA:
          serviceImpl.getTimeseriesData((Tsaas.FetchRequest) request,
              (io.grpc.stub.StreamObserver<Tsaas.TimeseriesData>) responseObserver);
          break;
        case METHODID_CHECK_HEALTH:
          serviceImpl.checkHealth((Tsaas.CheckHealthRequest) request,
              (io.grpc.stub.StreamObserver<Tsaas.CheckHealthResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 4, which bindService never passes.
          throw new AssertionError();
      }
    }

    /**
     * This is the streaming entry point; no streaming RPC is declared, so every id reaches the
     * default branch and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC access to the protobuf descriptors behind this service, such as the file descriptor
   * and the "Timeseries" service within it.
   */
  private static abstract class TimeseriesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    TimeseriesBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Tsaas.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short proto name in the Tsaas file descriptor; if the name
      // does not match, findServiceByName returns null.
      return getFileDescriptor().findServiceByName("Timeseries");
    }
  }

  /**
   * Schema supplier attached to the whole ServiceDescriptor; it adds nothing to the base lookups.
   */
  private static final class TimeseriesFileDescriptorSupplier
      extends TimeseriesBaseDescriptorSupplier {
    TimeseriesFileDescriptorSupplier() {}
  }

  /**
   * Schema supplier attached to one MethodDescriptor, holding the proto method name such as
   * "Store".
   */
  private static final class TimeseriesMethodDescriptorSupplier
      extends TimeseriesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    TimeseriesMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the protobuf method descriptor on every call, by walking from the file descriptor
      // to the service and then to the method named at construction.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor; it stays null until getServiceDescriptor first runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the ServiceDescriptor once with the same double-checked locking as the method getters.
   * bindService uses it to register the server methods.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TimeseriesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Each method getter called here takes the same class lock while it is already held;
          // Java monitors are reentrant, so this nesting cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TimeseriesFileDescriptorSupplier())
              .addMethod(getStoreMethod())
              .addMethod(getFindMetricsMethod())
              .addMethod(getGetTimeseriesMethod())
              .addMethod(getGetTimeseriesDataMethod())
              .addMethod(getCheckHealthMethod())
              .build();
        }
      }
    }
    return result;
  }
}
