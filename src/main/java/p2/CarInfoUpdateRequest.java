package p2;

import callback.RequestCallback;
import model.CarInfoService;

/** The answer to deleting a saved car (api/car-infos/{id}): the saved cars are loaded again. */
public final class CarInfoUpdateRequest extends RequestCallback<Object> {
    public final CarInfoService service;

    public CarInfoUpdateRequest(CarInfoService service) {
        this.service = service;
    }

    @Override
    public void onFinish() {
        service.refresh();
    }
}
