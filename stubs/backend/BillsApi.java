package backend;

/**
 * The backend stand-in's calls for recharges, bill payments (BBPS, LIC, credit card) and their catalogues.
 */
class BillsApi {
    static void register(BackendStub stub) {
    }
}
