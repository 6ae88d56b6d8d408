package org.branotec.tsaas;

/**
 * The back end's time-series service: keeps every metric's samples in memory, so a restart starts
 * empty. All stored series are guarded by one lock, so calls may arrive on several threads at once.
 */
public final class TimeseriesService extends TimeseriesGrpc.TimeseriesImplBase {

  /**
   * Timestamp is not Comparable, so the TreeMaps and the range end need this order: seconds first,
   * then nanos, so 5s+0ns comes before 5s+1ns.
   */
  private static final java.util.Comparator<com.google.protobuf.Timestamp> TIME_ORDER =
      java.util.Comparator.comparingLong(com.google.protobuf.Timestamp::getSeconds)
          .thenComparingInt(com.google.protobuf.Timestamp::getNanos);

  /** One metric's samples, keyed and ordered by time; the metric is kept as first stored. */
  private record Series(Tsaas.Metric metric,
      java.util.TreeMap<com.google.protobuf.Timestamp, Double> points) {}

  // A metric is known by its set of tags, so the tags in any order find the same series.
  private final java.util.Map<java.util.Set<Tsaas.Tag>, Series> series =
      new java.util.LinkedHashMap<>();

  /**
   * Volatile so that the flag set on the shutdown hook's thread is seen by the threads answering
   * CheckHealth.
   */
  private volatile boolean shuttingDown;

  /** Called by the start when the server stops: from then on CheckHealth answers NOT_SERVING. */
  public void beginShutdown() {
    shuttingDown = true;
  }

  @java.lang.Override
  public void store(Tsaas.Samples request,
      io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
    // Checked before anything is stored, so a rejected request leaves no sample behind.
    for (Tsaas.Sample sample : request.getSamplesList()) {
      if (sample.getMetric().getTagsCount() == 0) {
        responseObserver.onError(io.grpc.Status.INVALID_ARGUMENT
            .withDescription("a sample's metric has no tags").asRuntimeException());
        return;
      }
    }
    // The whole batch goes in under one lock, so a fetch or search sees either none of it or all
    // of it.
    synchronized (series) {
      for (Tsaas.Sample sample : request.getSamplesList()) {
        // A second sample for the same metric and time replaces the first.
        series.computeIfAbsent(tagSet(sample.getMetric()),
            tags -> new Series(sample.getMetric(), new java.util.TreeMap<>(TIME_ORDER)))
            .points().put(sample.getTime(), sample.getValue());
      }
    }
    responseObserver.onNext(com.google.protobuf.Empty.getDefaultInstance());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public void findMetrics(Tsaas.TagMatchers request,
      io.grpc.stub.StreamObserver<Tsaas.Metrics> responseObserver) {
    if (request.getMatchersCount() == 0) {
      responseObserver.onError(io.grpc.Status.INVALID_ARGUMENT
          .withDescription("no tag matchers given").asRuntimeException());
      return;
    }
    Tsaas.Metrics.Builder metrics = Tsaas.Metrics.newBuilder();
    synchronized (series) {
      for (Series stored : series.values()) {
        // Every matcher must select the metric; the LinkedHashMap gives back metrics in the order
        // their series were first stored.
        if (request.getMatchersList().stream().allMatch(m -> selects(m, stored.metric()))) {
          metrics.addMetrics(stored.metric());
        }
      }
    }
    responseObserver.onNext(metrics.build());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public void getTimeseries(Tsaas.FetchRequest request,
      io.grpc.stub.StreamObserver<Tsaas.Samples> responseObserver) {
    Tsaas.TimeseriesData data = fetch(request);
    Tsaas.Samples.Builder samples = Tsaas.Samples.newBuilder();
    for (Tsaas.DataPoint point : data.getDataPointsList()) {
      samples.addSamplesBuilder()
          .setMetric(data.getMetric()).setTime(point.getTime()).setValue(point.getValue());
    }
    responseObserver.onNext(samples.build());
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public void getTimeseriesData(Tsaas.FetchRequest request,
      io.grpc.stub.StreamObserver<Tsaas.TimeseriesData> responseObserver) {
    responseObserver.onNext(fetch(request));
    responseObserver.onCompleted();
  }

  @java.lang.Override
  public void checkHealth(Tsaas.CheckHealthRequest request,
      io.grpc.stub.StreamObserver<Tsaas.CheckHealthResponse> responseObserver) {
    responseObserver.onNext(Tsaas.CheckHealthResponse.newBuilder()
        .setStatus(shuttingDown
            ? Tsaas.CheckHealthResponse.ServingStatus.NOT_SERVING
            : Tsaas.CheckHealthResponse.ServingStatus.SERVING)
        .build());
    responseObserver.onCompleted();
  }

  /**
   * Duplicate tags collapse, so a metric with the tag a=1 twice has the same series as one with it
   * once.
   */
  private static java.util.Set<Tsaas.Tag> tagSet(Tsaas.Metric metric) {
    return new java.util.HashSet<>(metric.getTagsList());
  }

  /**
   * The request's metric with its data points from start to end, both included, in time order; a
   * metric never stored has none.
   */
  private Tsaas.TimeseriesData fetch(Tsaas.FetchRequest request) {
    // Set to the request's metric first, so a metric never stored is answered as asked, with no
    // points.
    Tsaas.TimeseriesData.Builder data = Tsaas.TimeseriesData.newBuilder()
        .setMetric(request.getMetric());
    synchronized (series) {
      Series stored = series.get(tagSet(request.getMetric()));
      if (stored != null) {
        // The metric is answered as first stored, in its tag order, not the request's.
        data.setMetric(stored.metric());
        // tailMap starts at start, included; takeWhile stops at the first point after end. With
        // start 4 and end 2 the first point, 4, is already past end, so none come back.
        stored.points().tailMap(request.getStart(), true).entrySet().stream()
            .takeWhile(point -> TIME_ORDER.compare(point.getKey(), request.getEnd()) <= 0)
            .forEach(point -> data.addDataPointsBuilder()
                .setTime(point.getKey()).setValue(point.getValue()));
      }
    }
    return data.build();
  }

  /** A metric without the matcher's key is taken to have the empty value for it. */
  private static boolean selects(Tsaas.TagMatcher matcher, Tsaas.Metric metric) {
    // If a metric repeats a key, the first tag with that key decides.
    String value = metric.getTagsList().stream()
        .filter(tag -> tag.getKey().equals(matcher.getKey()))
        .map(Tsaas.Tag::getValue).findFirst().orElse("");
    switch (matcher.getType()) {
      case EQUALS:
        return value.equals(matcher.getValue());
      case NOT_EQUALS:
        return !value.equals(matcher.getValue());
      case EQUALS_REGEX:
        // Pattern.matches needs the whole value to match, so "c" does not select "cpu".
        return java.util.regex.Pattern.matches(matcher.getValue(), value);
      case NOT_EQUALS_REGEX:
        return !java.util.regex.Pattern.matches(matcher.getValue(), value);
      // A type this schema doesn't know selects nothing.
      default:
        return false;
    }
  }
}
