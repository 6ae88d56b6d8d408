package org.branotec.tsaas;

/**
 * The start of the back end: serves TimeseriesService over gRPC on the port given as the first
 * argument, or 50051, until the process is stopped.
 */
public final class TimeseriesServer {

  private TimeseriesServer() {}

  /** Builds and starts the server; port 0 picks a free port, which the returned server tells. */
  public static io.grpc.Server start(int port, TimeseriesService service)
      throws java.io.IOException {
    return io.grpc.ServerBuilder.forPort(port).addService(service).build().start();
  }

  public static void main(String[] args) throws java.io.IOException, InterruptedException {
    // A first argument that is not a whole number throws NumberFormatException before any server
    // starts.
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
    TimeseriesService service = new TimeseriesService();
    io.grpc.Server server = start(port, service);
    System.out.println("Timeseries back end listening on port " + server.getPort());
    // On Ctrl-C or SIGTERM the service first answers NOT_SERVING, then the server stops.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      service.beginShutdown();
      server.shutdown();
    }));
    // Blocks until the server has terminated, which the shutdown hook brings about.
    server.awaitTermination();
  }
}
