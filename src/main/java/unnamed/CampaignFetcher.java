/*
 * Fetches the in-app campaigns this installation is eligible for and returns the server's response
 * with its expiration kept in range. apply builds the request from three messages (the request
 * itself, client signals and app info), each through its own builder. It then makes a stub with a
 * 30-second deadline, creates the shared method spec on first use and runs the unary call on the
 * calling thread. Seen campaigns come from campaignSource; options, context, clock and channel
 * come from component.apiClient.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class CampaignFetcher implements Mapper {
    public final AppComponent component;
    public final CampaignDataSource campaignSource;

    public CampaignFetcher(AppComponent component, CampaignDataSource campaignSource) {
        this.component = component;
        this.campaignSource = campaignSource;
    }

    @Override
    public final Object apply(Object input) {
        // input must be an InstallationInfo; any other type fails here with ClassCastException
        // before any network work starts.
        InstallationInfo installation = (InstallationInfo) input;
        CampaignApiClient apiClient = component.apiClient;
        DebugLog.logDebug("Fetching campaigns from service.");
        SecurityProviderInstaller installer = apiClient.providerInstaller;
        try {
            // A failed security-provider install is only printed, and the fetch continues
            // regardless.
            SecurityProviderUtil.installIfNeeded(installer.context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        ServiceClient client = apiClient.clientProvider.get();

        LiteMessage.Builder requestBuilder = CampaignsRequest.newBuilder();
        AppInstance app = apiClient.app;
        // ensureActive runs before each read of app options, here and again for applicationId
        // below.
        app.ensureActive();
        String senderId = app.options.senderId;
        // Every write to a builder's instance below comes right after a copyOnWrite on that
        // builder; keep that pairing when adding fields.
        requestBuilder.copyOnWrite();
        CampaignsRequest.setProjectNumber((CampaignsRequest) requestBuilder.instance, senderId);
        List<SeenCampaign> seenCampaigns = campaignSource.getSeenCampaigns();
        requestBuilder.copyOnWrite();
        CampaignsRequest.setSeenCampaigns((CampaignsRequest) requestBuilder.instance, seenCampaigns);

        LiteMessage.Builder signalsBuilder = ClientSignals.newBuilder();
        String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
        signalsBuilder.copyOnWrite();
        ClientSignals.setPlatformVersion((ClientSignals) signalsBuilder.instance, platformVersion);
        String languageCode = Locale.getDefault().toString();
        signalsBuilder.copyOnWrite();
        ClientSignals.setLanguageCode((ClientSignals) signalsBuilder.instance, languageCode);
        String timeZone = TimeZone.getDefault().getID();
        signalsBuilder.copyOnWrite();
        ClientSignals.setTimeZone((ClientSignals) signalsBuilder.instance, timeZone);
        String versionName;
        try {
            versionName = apiClient.context.getPackageManager().getPackageInfo(apiClient.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
            versionName = null;
        }
        // When the package lookup fails or versionName is empty, the app version is left unset and
        // the other signals are still sent.
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.copyOnWrite();
            ClientSignals.setAppVersion((ClientSignals) signalsBuilder.instance, versionName);
        }
        ClientSignals signals = (ClientSignals) signalsBuilder.build();
        requestBuilder.copyOnWrite();
        CampaignsRequest.setClientSignals((CampaignsRequest) requestBuilder.instance, signals);

        LiteMessage.Builder appInfoBuilder = ClientAppInfo.newBuilder();
        AppInstance appForInfo = apiClient.app;
        appForInfo.ensureActive();
        String applicationId = appForInfo.options.applicationId;
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setApplicationId((ClientAppInfo) appInfoBuilder.instance, applicationId);
        String installationId = installation.getId();
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setInstallationId((ClientAppInfo) appInfoBuilder.instance, installationId);
        // getToken() must return non-null here, or getValue() throws before the request is built.
        String installationToken = installation.getToken().getValue();
        appInfoBuilder.copyOnWrite();
        ClientAppInfo.setInstallationToken((ClientAppInfo) appInfoBuilder.instance, installationToken);
        ClientAppInfo appInfo = (ClientAppInfo) appInfoBuilder.build();
        requestBuilder.copyOnWrite();
        CampaignsRequest.setClientApp((CampaignsRequest) requestBuilder.instance, appInfo);
        CampaignsRequest request = (CampaignsRequest) requestBuilder.build();

        // Stub with a 30 second deadline
        CampaignService.BlockingStub stub = client.stub;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        CallChannel channel = stub.channel;
        CallSettings settings = stub.callSettings;
        CallDeadline.TimeSource timeSource = CallDeadline.DEFAULT_TIME_SOURCE;
        Objects.requireNonNull(unit, "units");
        // 30000 ms converts to 30,000,000,000 ns for the deadline.
        CallDeadline deadline = new CallDeadline(timeSource, unit.toNanos(30000L), true);
        // The deadline goes on a new CallSettings built from the stub's settings, and a new stub
        // is built over the same channel with it.
        CallSettings deadlineSettings = new CallSettings(settings);
        deadlineSettings.deadline = deadline;
        StubBase deadlineStub = (CampaignService.BlockingStub) stub.build(channel, deadlineSettings);
        CallChannel callChannel = deadlineStub.channel;

        // Lazily created method description, shared by all callers
        MethodSpec method = CampaignService.fetchMethod;
        if (method == null) {
            synchronized (CampaignService.class) {
                // Re-reading under the class lock means two threads that both saw null still build
                // and publish the spec only once.
                method = CampaignService.fetchMethod;
                if (method == null) {
                    MethodSpec.Builder methodBuilder = MethodSpec.newBuilder();
                    methodBuilder.type = MethodSpec.Kind.UNARY;
                    methodBuilder.fullName = MethodSpec.fullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    methodBuilder.sampled = true;
                    CampaignsRequest defaultRequest = CampaignsRequest.getDefaultInstance();
                    ExtensionLookup extensions = ProtoMarshallers.extensionRegistry;
                    methodBuilder.requestMarshaller = new ProtoMarshallers.Marshaller<>(defaultRequest);
                    CampaignsResponse defaultResponse = CampaignsResponse.getDefaultInstance();
                    methodBuilder.responseMarshaller = new ProtoMarshallers.Marshaller<>(defaultResponse);
                    method = methodBuilder.build();
                    CampaignService.fetchMethod = method;
                }
            }
        }

        CallSettings stubSettings = deadlineStub.callSettings;
        Logger callLogger = CallUtils.logger;
        CallUtils.LocalExecutor executor = new CallUtils.LocalExecutor();
        // The call's settings carry this local executor, which the loop below drains on this
        // thread until the future reports done.
        CallSettings callSettings = new CallSettings(stubSettings);
        callSettings.executor = executor;
        ClientCallHandle call = callChannel.newCall(method, callSettings);

        // Blocking call: run the executor on this thread until the result is ready
        boolean interrupted = false;
        Object result;
        try {
            ResultFuture future = CallUtils.futureUnaryCall(call, request);
            while (!((BaseFuture) future).isDone()) {
                try {
                    executor.waitAndDrain();
                } catch (InterruptedException e) {
                    // An interrupt cancels the call and is remembered, but the loop keeps draining
                    // until the future is done; finally sets the thread's interrupt flag again so
                    // callers still see it.
                    interrupted = true;
                    call.cancel("Thread interrupted", e);
                }
            }
            result = CallUtils.getResult(future);
        } catch (RuntimeException e) {
            // cancelCall always throws
            CallUtils.cancelCall(call, e);
            throw null;
        } catch (Error e) {
            CallUtils.cancelCall(call, e);
            throw null;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        // Expirations outside one minute to three days from now are replaced by one day from now
        CampaignsResponse response = (CampaignsResponse) result;
        long expiration = response.getExpirationTimestamp();
        long now = apiClient.clock.now();
        // Both bounds are inclusive. Example: with now = 1,000,000 ms, an expiration is kept if it
        // lies in 1,060,000 to 260,200,000; an expiration of 1,030,000 falls below and becomes
        // 1,000,000 + 86,400,000 = 87,400,000.
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
            // The upper test reads the timestamp and the clock again, so its now may be later than
            // the one used for the lower test.
            long expirationAgain = response.getExpirationTimestamp();
            long nowAgain = apiClient.clock.now();
            if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                return response;
            }
        }
        // Only the expiration is replaced; every other field of the received response is carried
        // into the rebuilt one.
        LiteMessage.Builder responseBuilder = (CampaignsResponse.Builder) response.toBuilder();
        long current = apiClient.clock.now();
        long fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + current;
        responseBuilder.copyOnWrite();
        CampaignsResponse.setExpirationTimestamp((CampaignsResponse) responseBuilder.instance, fallbackExpiration);
        response = (CampaignsResponse) responseBuilder.build();
        return response;
    }
}
