/*
 * Each test starts a fresh TimeseriesService on a free port, connects a plaintext channel to it
 * and calls it through the blocking stub, so stored samples never carry from one test to the next.
 * Small helpers build metrics, samples, fetch requests and single-matcher requests, and codeOf
 * turns a failed call into its gRPC status code.
 */
package org.branotec.tsaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.Timestamp;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Calls the back end through TimeseriesGrpc's blocking stub, served as the program's start does. */
public class TimeseriesServiceTest {

  /**
   * Kept so the health test can call beginShutdown on the very instance being served.
   */
  private TimeseriesService service;
  private Server server;
  private ManagedChannel channel;
  private TimeseriesGrpc.TimeseriesBlockingStub stub;

  @Before
  public void startServer() throws Exception {
    service = new TimeseriesService();
    // Port 0 lets the system choose a free port; server.getPort() then reports it for the channel.
    server = TimeseriesServer.start(0, service);
    // The server is built without TLS, so the channel must use plaintext too.
    channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
    stub = TimeseriesGrpc.newBlockingStub(channel);
  }

  @After
  public void stopServer() {
    // Both are stopped at once so the next test's server and channel start from nothing.
    channel.shutdownNow();
    server.shutdownNow();
  }

  /**
   * Takes key, value pairs in turn: metric("name", "cpu") gives one tag. An odd count throws at
   * keysAndValues[i + 1], and no arguments give a metric with no tags.
   */
  private static Tsaas.Metric metric(String... keysAndValues) {
    Tsaas.Metric.Builder metric = Tsaas.Metric.newBuilder();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      metric.addTagsBuilder().setKey(keysAndValues[i]).setValue(keysAndValues[i + 1]);
    }
    return metric.build();
  }

  /**
   * Times are whole seconds; nanos stay 0.
   */
  private static Tsaas.Sample sample(Tsaas.Metric metric, long seconds, double value) {
    return Tsaas.Sample.newBuilder().setMetric(metric)
        .setTime(Timestamp.newBuilder().setSeconds(seconds)).setValue(value).build();
  }

  private void store(Tsaas.Sample... samples) {
    stub.store(Tsaas.Samples.newBuilder().addAllSamples(List.of(samples)).build());
  }

  private static Tsaas.FetchRequest fetch(Tsaas.Metric metric, long start, long end) {
    return Tsaas.FetchRequest.newBuilder().setMetric(metric)
        .setStart(Timestamp.newBuilder().setSeconds(start))
        .setEnd(Timestamp.newBuilder().setSeconds(end)).build();
  }

  private static Tsaas.TagMatchers matchers(Tsaas.TagMatcherType type, String key, String value) {
    return Tsaas.TagMatchers.newBuilder()
        .addMatchers(Tsaas.TagMatcher.newBuilder().setType(type).setKey(key).setValue(value))
        .build();
  }

  /**
   * If the call returns normally, fail throws, so the trailing return null is never reached.
   */
  private static Status.Code codeOf(Runnable call) {
    try {
      call.run();
    } catch (StatusRuntimeException e) {
      return e.getStatus().getCode();
    }
    fail("the call did not fail");
    return null;
  }

  /**
   * Only the values are kept, in the time order the service answers.
   */
  private List<Double> values(Tsaas.Metric metric, long start, long end) {
    return stub.getTimeseriesData(fetch(metric, start, end)).getDataPointsList().stream()
        .map(Tsaas.DataPoint::getValue).toList();
  }

  @Test
  public void storeKeepsTheSamplesSent() {
    Tsaas.Metric cpu = metric("name", "cpu");
    store(sample(cpu, 10, 1.5));
    assertEquals(List.of(1.5), values(cpu, 0, 100));
  }

  @Test
  public void findMetricsListsTheSelectedMetrics() {
    Tsaas.Metric cpu = metric("name", "cpu");
    store(sample(cpu, 1, 1), sample(metric("name", "memory"), 1, 2));
    assertEquals(List.of(cpu),
        stub.findMetrics(matchers(Tsaas.TagMatcherType.EQUALS, "name", "cpu")).getMetricsList());
  }

  @Test
  public void getTimeseriesAnswersTheSamplesInTheRange() {
    Tsaas.Metric cpu = metric("name", "cpu");
    store(sample(cpu, 1, 1), sample(cpu, 5, 5));
    // Start 2 leaves out the sample at 1. A metric never stored answers zero samples rather than
    // an error.
    assertEquals(List.of(sample(cpu, 5, 5)),
        stub.getTimeseries(fetch(cpu, 2, 9)).getSamplesList());
    assertEquals(0, stub.getTimeseries(fetch(metric("name", "never"), 0, 9)).getSamplesCount());
  }

  @Test
  public void getTimeseriesDataAnswersTheMetricWithItsDataPoints() {
    Tsaas.Metric cpu = metric("name", "cpu");
    store(sample(cpu, 1, 1), sample(cpu, 5, 5));
    Tsaas.TimeseriesData data = stub.getTimeseriesData(fetch(cpu, 2, 9));
    assertEquals(cpu, data.getMetric());
    assertEquals(List.of(Tsaas.DataPoint.newBuilder()
        .setTime(Timestamp.newBuilder().setSeconds(5)).setValue(5).build()),
        data.getDataPointsList());
  }

  @Test
  public void checkHealthAnswersServingThenNotServingAfterShutdownBegins() {
    Tsaas.CheckHealthRequest request = Tsaas.CheckHealthRequest.getDefaultInstance();
    assertEquals(Tsaas.CheckHealthResponse.ServingStatus.SERVING,
        stub.checkHealth(request).getStatus());
    // The server keeps running, so the next call still reaches the service, which now answers
    // NOT_SERVING.
    service.beginShutdown();
    assertEquals(Tsaas.CheckHealthResponse.ServingStatus.NOT_SERVING,
        stub.checkHealth(request).getStatus());
  }

  @Test
  public void eachMatcherTypeSelectsAndAMissingKeyIsTheEmptyValue() {
    Tsaas.Metric cpuA = metric("name", "cpu", "host", "a");
    Tsaas.Metric cpu = metric("name", "cpu");
    Tsaas.Metric disk = metric("name", "disk", "host", "b");
    store(sample(cpuA, 1, 1), sample(cpu, 1, 1), sample(disk, 1, 1));
    assertEquals(List.of(cpuA),
        stub.findMetrics(matchers(Tsaas.TagMatcherType.EQUALS, "host", "a")).getMetricsList());
    // cpu has no host tag, so its value is taken as "" and it is left out; the others come back in
    // the order first stored.
    assertEquals(List.of(cpuA, disk),
        stub.findMetrics(matchers(Tsaas.TagMatcherType.NOT_EQUALS, "host", "")).getMetricsList());
    // The regular expression must match the whole value: "c" alone selects nothing.
    assertEquals(0,
        stub.findMetrics(matchers(Tsaas.TagMatcherType.EQUALS_REGEX, "name", "c")).getMetricsCount());
    // The empty pattern matches only the empty value, which here means a metric without a host
    // tag.
    assertEquals(List.of(cpu),
        stub.findMetrics(matchers(Tsaas.TagMatcherType.EQUALS_REGEX, "host", "")).getMetricsList());
    // "c.*" matches "cpu" in full, so both cpu metrics are dropped and only disk remains.
    assertEquals(List.of(disk),
        stub.findMetrics(matchers(Tsaas.TagMatcherType.NOT_EQUALS_REGEX, "name", "c.*")).getMetricsList());
  }

  @Test
  public void theRangeIncludesBothBoundsAndIsInTimeOrder() {
    Tsaas.Metric cpu = metric("name", "cpu");
    // Stored out of order on purpose: the series keeps its points sorted by time.
    store(sample(cpu, 4, 4), sample(cpu, 1, 1), sample(cpu, 3, 3), sample(cpu, 2, 2),
        sample(cpu, 5, 5));
    assertEquals(List.of(2.0, 3.0, 4.0), values(cpu, 2, 4));
    // With start 4 and end 2, the points from 4 on are 4 and 5, and the first one is already past
    // 2, so nothing is taken.
    assertEquals(List.of(), values(cpu, 4, 2));
  }

  @Test
  public void aSampleAtTheSameTimeForTheSameTagsInAnyOrderReplacesTheFirst() {
    store(sample(metric("name", "cpu", "host", "a"), 1, 1));
    // The same tags in another order find the same series, and value 2 at second 1 replaces the 1
    // stored there.
    store(sample(metric("host", "a", "name", "cpu"), 1, 2));
    assertEquals(List.of(2.0), values(metric("name", "cpu", "host", "a"), 0, 9));
  }

  @Test
  public void callersMistakesAreInvalidArguments() {
    Tsaas.Metric cpu = metric("name", "cpu");
    // The first sample is valid and the second has no tags; the whole request is still rejected.
    assertEquals(Status.Code.INVALID_ARGUMENT,
        codeOf(() -> store(sample(cpu, 1, 1), sample(metric(), 2, 2))));
    // Proves the valid sample in the rejected request was not stored either.
    assertEquals(List.of(), values(cpu, 0, 9));
    // The default TagMatchers has no matchers at all.
    assertEquals(Status.Code.INVALID_ARGUMENT,
        codeOf(() -> stub.findMetrics(Tsaas.TagMatchers.getDefaultInstance())));
  }
}
