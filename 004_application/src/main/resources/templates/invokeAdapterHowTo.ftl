// Chamada do adaptador ${adapterName}${adapterSuffix}
I${adapterName}${adapterSuffix} adapter = (I${adapterName}${adapterSuffix}) BradescoSpringUtils.getBeanById("${adapterName}${adapterSuffix}");
${baseClassRequestName} request = new ${baseClassRequestName}();
// preencher o request
${baseClassResponseName} response = adapter.invokeProcess(request);
