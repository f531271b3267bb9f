package com.solrono.lodgeo.compareprices.platforms.mocks.interfaces;

/**
 * Interface containing constants needed by the mock
 *
 */
public interface MockConst {

  /**
   * Mock's dependency module name
   */
  String MOCK_SERVICE_DEPENDENCY_MODULE_NAME = "Mock";
}
