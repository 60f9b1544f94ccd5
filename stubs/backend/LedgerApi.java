package backend;

/**
 * The backend stand-in's calls for ledgers, reports, margins and the distributor's tools.
 */
class LedgerApi {
    static void register(BackendStub stub) {
    }
}
