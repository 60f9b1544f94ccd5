package backend;

/**
 * The backend stand-in's calls for account, profile, KYC and information screens.
 */
class AccountApi {
    static void register(BackendStub stub) {
    }
}
