package backend;

/**
 * The backend stand-in's calls for AEPS, micro-ATM and their onboarding.
 */
class AepsApi {
    static void register(BackendStub stub) {
    }
}
