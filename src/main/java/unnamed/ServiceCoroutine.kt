/*
 * Wraps the request and mode in a ServiceAction and dispatches it on the service's channel.
 */
package unnamed

private suspend fun serviceCall(
                        service: CapturePipeline, request: ServiceRequest, mode: Int) {
                    ServiceChannel.dispatch(service.channel, ServiceAction(request, mode))
}
