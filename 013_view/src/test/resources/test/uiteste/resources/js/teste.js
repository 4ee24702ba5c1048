function teste() {
  return "recurso do componente";
}
